/*
 * Gives the favourites screen both favourite lists by sharing the repository's LiveData objects,
 * creating the repository from the application on first use.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.intrinsics.Preconditions;

import fav.FavChannel;
import fav.FavRepository;
import fav.FavSatellite;

import java.util.List;

/**
 * The favourites screen's view model: both lists come straight from the shared repository, so
 * every insert or delete there shows in its observers.
 */
public final class FavViewModel extends AndroidViewModel {
    public final LiveData<List<FavSatellite>> satellitesLiveData;
    public final LiveData<List<FavChannel>> channelsLiveData;

    public FavViewModel(Application application) {
        super(application);
        // Throws before any other work when application is null.
        Preconditions.checkNotNullParameter(application, "application");
        // The same lazy shared instance the favourites fragments use.
        synchronized (FavRepository.class) {
            if (FavRepository.instance == null) {
                FavRepository.instance = new FavRepository(application);
            }
        }
        FavRepository repository = FavRepository.instance;
        // Checks the read made after the lock has been released.
        Preconditions.checkNotNull(repository);
        // These are the repository's own LiveData objects, so every FavViewModel observes the same
        // two lists.
        this.satellitesLiveData = repository.satellites;
        this.channelsLiveData = repository.channels;
    }
}
