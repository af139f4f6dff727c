/*
 * Serves several callbacks, selected by kind. As an event-store Function it runs one parameterized
 * SQL statement, or loads a page of persisted events for a transport context and attaches their
 * metadata. As a LiveData Observer it feeds server JSON into the channel or satellite list
 * adapters, or feeds a favourites list into its controller. As a CompletableOnSubscribe it deletes
 * a favourite channel. Each constructor fixes kind and stores an owner/argument pair that the
 * matching branch casts back.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import app.favorites.ChannelAdapter;
import bindings.LinkBudget;
import views.FragmentFavBinding;
import model.Event;
import model.TransportContext;
import fav.FavChannel;
import fav.FavRepository;
import favorites.SatelliteFavoritesController;
import databinding.ActivitySatelliteBinding;
import metadata.MetadataCollector;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import satellite.adapter.SatelliteAdapter;
import persistence.SQLiteEventStore;
import persistence.PersistedEvent;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.text.StringsKt;
import transport.EventLogger;
import app.transport.runtime.ContinuationHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;

public final class MultiTask implements SQLiteEventStore.Function, Observer, CompletableOnSubscribe {
    /**
     * Second value captured by the constructor; its type depends on kind.
     */
    public final Object argument;
    public final int kind;
    /**
     * First value captured by the constructor; each branch casts it to the type its kind implies.
     */
    public final Object owner;

    public MultiTask(ActivityChannelList activityChannelList, ChannelAdapter channelAdapter) {
      this.kind = 2;
      this.owner = activityChannelList;
      this.argument = channelAdapter;
    }

    public MultiTask(ActivitySatelliteList activitySatelliteList, SatelliteAdapter satelliteAdapter) {
      this.kind = 5;
      this.owner = activitySatelliteList;
      this.argument = satelliteAdapter;
    }

    public MultiTask(SatelliteFavoritesController satelliteFavoritesController, FragmentFavBinding satelliteFavoritesBinding) {
      this.kind = 4;
      this.owner = satelliteFavoritesController;
      this.argument = satelliteFavoritesBinding;
    }

    public MultiTask(SQLiteEventStore eventStore, TransportContext transportContext) {
      this.kind = 1;
      this.owner = eventStore;
      this.argument = transportContext;
    }

    public MultiTask(FavChannel favChannel, FavRepository favRepository) {
      this.kind = 3;
      this.owner = favChannel;
      this.argument = favRepository;
    }

    @Override
    public final Object apply(Object obj) {
      // Kind 0 executes owner as SQL with argument as its bind arguments; every other kind,
      // including the kind 1 set by the event-store constructor, takes the default branch.
      switch (this.kind) {
        case 0: {
          String sql = (String) this.owner;
          Object[] objArr = (Object[]) this.argument;
          ((SupportSQLiteDatabase) obj).execSQL(sql, objArr);
          return null;
        }
        default: {
          SQLiteEventStore eventStore = (SQLiteEventStore) this.owner;
          TransportContext transportContext = (TransportContext) this.argument;
          SQLiteDatabase database = (SQLiteDatabase) obj;
          EventLogger logger = SQLiteEventStore.logger;
          Objects.requireNonNull(eventStore);
          ArrayList list = new ArrayList<>();
          // A null id means the context has no stored row, so the events query is skipped and the
          // list stays empty.
          Long contextId = eventStore.getTransportContextId(database, transportContext);
          int i = 0;
          if (contextId != null) {
            // Reads at most pageSize events for this context; the list given to
            // ContinuationHandler is the one read back below as PersistedEvent entries.
            SQLiteEventStore.tryWithCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                    "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null,
                    null, String.valueOf(eventStore.config.pageSize())),
                    new ContinuationHandler(eventStore, list, transportContext));
          }
          HashMap map = new HashMap<>();
          // Joins the event ids with commas into an IN clause: ids 4, 7 and 9 give event_id IN
          // (4,7,9), while an empty list gives event_id IN () and the metadata query still runs.
          StringBuilder builder = new StringBuilder("event_id IN (");
          for (; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).getId());
            // A comma goes only between ids, never after the last one.
            if (i < list.size() - 1) {
              builder.append(',');
            }
          }
          StringBuilder idList = builder.append(')');
          // Collects metadata rows into map, keyed by event id, with a Set of Metadata per id as
          // read in the loop below.
          SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                  idList.toString(), null, null, null, null), new MetadataCollector(map));
          ListIterator iterator = list.listIterator();
          while (iterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) iterator.next();
            // Events without metadata keep the entry that was loaded.
            if (!map.containsKey(persistedEvent.getId())) {
              continue;
            }
            // The event is copied into a builder, each key/value pair is added, and a new
            // PersistedEvent with the same id and context takes the old entry's place.
            Event.Builder payloadBuilder = persistedEvent.getEvent().toBuilder();
            for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) map.get(persistedEvent.getId())) {
              payloadBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = persistedEvent.getId();
            TransportContext eventContext = persistedEvent.getTransportContext();
            Event payload = payloadBuilder.build();
            // Setting through the iterator replaces the current entry without disturbing the
            // iteration.
            iterator.set(new PersistedEvent(id, eventContext, payload));
          }
          return list;
        }
      }
    }

    @Override
    public final void subscribe(final CompletableEmitter emitter) {
      final FavChannel favChannel = (FavChannel) this.owner;
      FavRepository favRepository = (FavRepository) this.argument;
      Log.i("DbSingleton", "removeFavChannel: " + favChannel);
      // If the delete throws, subscribe exits before onComplete is reached.
      favRepository.dao.deleteChannel(favChannel);
      emitter.onComplete();
    }

    @Override
    public void onChanged(Object obj) {
      // Any exception, including checked JSONException from the getters, is thrown on unchanged
      // through rethrow.
      try {
        switch (this.kind) {
            case 2:
                ActivityChannelList activityChannelList = (ActivityChannelList) this.owner;
                ChannelAdapter channelAdapter= (ChannelAdapter) this.argument;
                JSONObject jSONObject= (JSONObject) obj;
                LinkBudget linkBudget = activityChannelList.binding;
                // The refresh indicator stops first, so it ends whether data or the empty state is
                // shown.
                linkBudget.swipeRefreshLayout.setRefreshing(false);
                // A missing status key counts as failure instead of throwing.
                boolean statusOk = jSONObject.has("status") && jSONObject.getBoolean("status");
                boolean hasChannels = false;
                if (statusOk) {
                    String string = jSONObject.getString("message");
                    // The message must be two space-separated words whose second is a count:
                    // "found 12" splits into [found, 12] and loads the data, while "found 0" or a
                    // one-word message shows the empty state; a non-numeric second word throws
                    // NumberFormatException.
                    List messageParts = StringsKt.split(string, new String[]{" "}, false, 0);
                    if (messageParts.size() == 2 && Integer.parseInt((String) messageParts.get(1)) > 0) {
                        hasChannels = true;
                    }
                }
                if (hasChannels) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    channelAdapter.loadChannels(jSONArray);
                } else {
                    ActivityChannelList.showEmptyState(activityChannelList, null, null, 3);
                }
                return;
            case 4:
                SatelliteFavoritesController satelliteFavoritesController = (SatelliteFavoritesController) this.owner;
                FragmentFavBinding satelliteFavoritesBinding = (FragmentFavBinding) this.argument;
                List list = (List) obj;
                boolean isEmpty = true;
                // A null list is handled the same as an empty one.
                if (list != null && !list.isEmpty()) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    satelliteFavoritesBinding.emptyView.setVisibility(0);
                } else {
                    satelliteFavoritesBinding.emptyView.setVisibility(8);
                }
                // Assigned before notifying, so observers read the new list.
                // An empty list clears the rows, so a removed last favourite does not stay on screen.
                satelliteFavoritesController.favorites = list;
                satelliteFavoritesController.notifyDataSetChanged();
                return;
            default:
                // Kind 5, and any kind not matched above, runs the same flow as the channel case
                // but for satellites.
                ActivitySatelliteList activitySatelliteList = (ActivitySatelliteList) this.owner;
                SatelliteAdapter satelliteAdapter = (SatelliteAdapter) this.argument;
                JSONObject jSONObject2 = (JSONObject) obj;
                ActivitySatelliteBinding activitySatelliteBinding = activitySatelliteList.binding;
                activitySatelliteBinding.swipeRefresh.setRefreshing(false);
                boolean satelliteStatusOk = jSONObject2.has("status") && jSONObject2.getBoolean("status");
                boolean hasSatellites = false;
                if (satelliteStatusOk) {
                    String string2 = jSONObject2.getString("message");
                    // Same two-word rule as for channels: the second word must parse to a count
                    // above zero.
                    List satelliteMessageParts = StringsKt.split(string2, new String[]{" "}, false, 0);
                    if (satelliteMessageParts.size() == 2 && Integer.parseInt((String) satelliteMessageParts.get(1)) > 0) {
                        hasSatellites = true;
                    }
                }
                if (hasSatellites) {
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("data");
                    satelliteAdapter.loadSatellites(jSONArray2);
                } else {
                    ActivitySatelliteList.showEmptyState(activitySatelliteList, null, null, 3);
                }
                return;
        }
      } catch (Throwable th) {
        throw rethrow(th);
      }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
