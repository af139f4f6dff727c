/*
 * Runs CompletableOnSubscribe sources through SafeCompletableSubscribe and delivers them on the
 * Android main thread through CompletableObserveOn.ObserveOnObserver. Every recorder appends what
 * it receives to one shared list. The tests check three things: an observer sees at most one
 * terminal event, errors arriving after it go to the RxJavaPlugins error handler, and disposing
 * stops delivery.
 */
package rx.completable;

import static org.junit.Assert.assertEquals;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SafeCompletableSubscribeTest {
    /**
     * Shared by every recorder in a test; JUnit makes a new instance per test, so it starts empty
     * each time.
     */
    private final List<Object> events = new ArrayList<>();

    @Test
    public void anErrorReachesTheObserverOnceAndALateOneGoesToThePlugins() {
        List<Throwable> undelivered = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            IllegalStateException first = new IllegalStateException("first");
            IllegalStateException late = new IllegalStateException("late");
            onMain(e -> {
                throw first;
            });
            onMain(e -> {
                e.onError(first);
                throw late;
            });
            onMain(e -> {
                e.onComplete();
                e.onError(late);
            });
            // Deliveries are queued on the main looper, so nothing is recorded until it is idled,
            // and the three sources then arrive in subscription order.
            ShadowLooper.idleMainLooper();
            // A thrown exception and an emitted error both reach the observer, while the third
            // source's completion wins and its later error goes undelivered.
            assertEquals(List.of(first, first, "complete"), events);
            assertEquals(List.of(late, late), undelivered);
        } finally {
            // Restores the global error handler so later tests are unaffected.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void disposalStopsCompletion() {
        // The recorder disposes inside onSubscribe, so the source's immediate onComplete is never
        // recorded.
        new SafeCompletableSubscribe(CompletableEmitter::onComplete).subscribe(recorder(true));
        CompletableObserveOn.ObserveOnObserver delivery = onMain(CompletableEmitter::onComplete);
        // Disposed before the looper runs, so the queued completion is dropped.
        delivery.dispose();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), events);
    }

    private CompletableObserveOn.ObserveOnObserver onMain(CompletableOnSubscribe source) {
        CompletableObserveOn.ObserveOnObserver delivery =
                new CompletableObserveOn.ObserveOnObserver(recorder(false), AndroidSchedulers.mainThread());
        new SafeCompletableSubscribe(source).subscribe(delivery);
        return delivery;
    }

    private CompletableObserver recorder(boolean disposeAtOnce) {
        return new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                if (disposeAtOnce) {
                    d.dispose();
                }
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onError(Throwable e) {
                events.add(e);
            }
        };
    }
}
