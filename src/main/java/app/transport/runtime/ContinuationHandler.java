/*
 * Bundles several unrelated callbacks into one class. A constructor picks a kind and stores three
 * captured values, and each interface method casts those values back according to that kind. apply
 * either writes an event, its payload chunks and its metadata into SQLite (kind 1), or rebuilds
 * persisted events from a cursor (other kinds). execute persists and schedules an event for
 * DefaultScheduler, and onChanged turns JSON responses into a country list, a continents bottom
 * sheet or a satellite list. execute and then do not read kind; they cast the fields as the
 * scheduler and config constructors set them.
 */
package app.transport.runtime;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CountriesAdapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import configdata.ConfigContainer;

import configsync.ConfigContinuation;
import configsync.ConfigManager;

import databinding.ActivitySatelliteBinding;

import dialogs.AlertHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import model.EncodedPayload;
import model.Event;
import model.SimpleEvent;
import model.TransportContext;

import org.json.JSONArray;
import org.json.JSONObject;

import persistence.PersistedEvent;
import persistence.SQLiteEventStore;

import priorities.PriorityMapping;

import satellite.adapter.ContinentAdapter;
import satellite.adapter.SatelliteAdapter;
import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.countries.ActivityCountries;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;

import app.intrinsics.Preconditions;
import app.res.ViewFinder;
import app.satellite2.SatelliteResponseHandler;
import app.satellite2.SatelliteViewModel;

import scheduling.CountriesBinding;

import sync.SynchronizationGuard;

import kotlin.text.StringsKt;

import transport.PayloadEncoding;

public final class ContinuationHandler implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Continuation, Observer {

  /**
   * Set only by the constructor that was used: 0 scheduler, 1 store insert, 2 store read, 3
   * config, 4 countries, 5 continents, 6 satellites. apply and onChanged branch on it.
   */
  public final int kind;
  /**
   * The runtime types of owner, input and extra depend on kind, and every branch casts them. A
   * handler built by a constructor that does not match the method being called fails with
   * ClassCastException.
   */
  public final Object owner;
  public final Object input;
  public final Object extra;

  /**
   * For kind 1, value is an open SQLiteDatabase and the result is the new event row id, or -1 when
   * storage is full. For any other kind, value is a Cursor whose rows are appended to the captured
   * list, and the result is null.
   */
  @Override
  public Object apply(Object value) {
    switch (kind) {
        case 1: {

        SQLiteEventStore store = (SQLiteEventStore) owner;
        TransportContext context = (TransportContext) input;
        Event event = (Event) extra;
        SQLiteDatabase database = (SQLiteDatabase) value;
        PayloadEncoding defaultEncoding = SQLiteEventStore.DEFAULT_ENCODING;
        // Database size is page count times page size, for example 1000 pages of 4096 bytes give
        // 4,096,000 bytes. Both figures come from store.getDb(), not from the database passed in.
        long usedBytes =
            store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                * store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
        // At or above the limit the method returns before any insert, so no context, event, chunk
        // or metadata row is written for this event.
        if (usedBytes >= store.config.getMaxStorageSize()) {
          return -1L;
        }
        // An existing transport context row is reused by its id. Otherwise a new row is inserted
        // with next_request_ms 0, and its row id becomes the event's context_id.
        Long id = store.getTransportContextId(database, context);
        long counted;
        if (id != null) {
          counted = id;
        } else {
          ContentValues values = new ContentValues();
          values.put("backend_name", context.getBackendName());
          values.put("priority", PriorityMapping.toInt(context.getPriority()));
          values.put("next_request_ms", 0);
          // The extras column is written only when extras exist, encoded as Base64 text.
          if (context.getExtras() != null) {
            values.put("extras", Base64.encodeToString(context.getExtras(), 0));
          }
          counted = database.insert("transport_contexts", null, values);
        }
        int maxBlobSize = store.config.getMaxBlobSize();
        byte[] payload = event.getPayload().bytes;
        // The boundary is inclusive: with a 100-byte limit, a 100-byte payload stays inline and a
        // 101-byte payload goes to chunks.
        boolean inline = payload.length <= maxBlobSize;
        ContentValues values2 = new ContentValues();
        values2.put("context_id", Long.valueOf(counted));
        values2.put("transport_name", event.getTransportName());
        values2.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
        values2.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
        values2.put("payload_encoding", event.getPayload().encoding.name);
        values2.put("code", event.getCode());
        values2.put("num_attempts", 0);
        values2.put("inline", Boolean.valueOf(inline));
        // A chunked event keeps an empty blob here. Its bytes go to event_payloads under this
        // row's id, which is why the events insert has to happen before the chunk inserts.
        values2.put("payload", inline ? payload : new byte[0]);
        long insert = database.insert("events", null, values2);
        if (!inline) {
          // Payloads too large for one row are stored in numbered chunks
          int ceil = (int) Math.ceil(((double) payload.length) / maxBlobSize);
          int i = 1;
          while (i <= ceil) {
            byte[] copyOfRange =
                Arrays.copyOfRange(
                    payload, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, payload.length));
            ContentValues values = new ContentValues();
            values.put("event_id", Long.valueOf(insert));
            values.put("sequence_num", Integer.valueOf(i));
            values.put("bytes", copyOfRange);
            database.insert("event_payloads", null, values);
            i++;
          }
        }
        // Each metadata entry becomes its own row linked by event_id. An empty map adds no rows.
        for (Map.Entry entry :
            Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
          ContentValues values = new ContentValues();
          values.put("event_id", Long.valueOf(insert));
          values.put("name", (String) entry.getKey());
          values.put("value", (String) entry.getValue());
          database.insert("event_metadata", null, values);
        }
        return insert;
        }

        // The cursor's column positions are fixed: 0 id, 1 transport name, 2 event millis, 3
        // uptime millis, 4 encoding name, 5 inline payload, 6 code, 7 inline flag. The query that
        // produced the cursor must use this order.
        default: {

        SQLiteEventStore store = (SQLiteEventStore) owner;
        List list = (List) extra;
        TransportContext context = (TransportContext) input;
        Cursor cursor = (Cursor) value;
        PayloadEncoding defaultEncoding = SQLiteEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
          long j = cursor.getLong(0);
          // Any nonzero stored value counts as inline.
          boolean inline = cursor.getInt(7) != 0;
          SimpleEvent.Builder builder = new SimpleEvent.Builder();
          HashMap<String, String> hashMap = new HashMap<>();
          // Each rebuilt event gets a fresh empty metadata map; this branch reads no metadata
          // rows.
          builder.metadata = hashMap;
          builder.setTransportName(cursor.getString(1));
          builder.setEventMillis(cursor.getLong(2));
          builder.setUptimeMillis(cursor.getLong(3));
          if (inline) {
            String string = cursor.getString(4);
            // A null encoding column falls back to DEFAULT_ENCODING. The inline and chunked paths
            // resolve the encoding the same way.
            PayloadEncoding encoding =
                string == null
                    ? SQLiteEventStore.DEFAULT_ENCODING
                    : new PayloadEncoding(string);
            builder.setPayload(new EncodedPayload(encoding, cursor.getBlob(5)));
          } else {
            String string = cursor.getString(4);
            PayloadEncoding encoding =
                string == null
                    ? SQLiteEventStore.DEFAULT_ENCODING
                    : new PayloadEncoding(string);
            // Chunks are read ordered by sequence_num, so concatenating them restores the original
            // byte order.
            Cursor cursorQuery =
                    store.getDb().query(
                    "event_payloads",
                    new String[] {"bytes"},
                    "event_id = ?",
                    new String[] {String.valueOf(j)},
                    null,
                    null,
                    "sequence_num");
            byte[] blob;
            try {
              PayloadEncoding fallbackEncoding = SQLiteEventStore.DEFAULT_ENCODING;
              ArrayList<byte[]> arrayList = new ArrayList<>();
              int i2 = 0;
              // The first pass gathers the chunks and sums their lengths; the second copies each
              // chunk at a running offset. For chunks of 100, 100 and 50 bytes, the offsets are 0,
              // 100 and 200 in a 250-byte array. With no chunk rows the payload is empty.
              while (cursorQuery.moveToNext()) {
                byte[] part = cursorQuery.getBlob(0);
                arrayList.add(part);
                i2 += part.length;
              }
              blob = new byte[i2];
              int i3 = 0;
              for (int i4 = 0; i4 < arrayList.size(); i4++) {
                byte[] chunk = arrayList.get(i4);
                System.arraycopy(chunk, 0, blob, i3, chunk.length);
                i3 += chunk.length;
              }
            } finally {
              // The chunk cursor is closed even if reading fails. The outer cursor is not closed
              // here and stays with its owner.
              cursorQuery.close();
            }
            builder.setPayload(new EncodedPayload(encoding, blob));
          }
          // code is set only when the column is not NULL; otherwise the builder keeps its default.
          if (!cursor.isNull(6)) {
            builder.code = cursor.getInt(6);
          }
          // Each persisted event pairs its database row id with the captured context rather than a
          // context read from the row.
          list.add(new PersistedEvent(j, context, builder.build()));
        }
        return null;
        }
    }
  }


  /**
   * Built by the scheduler constructor and run inside SynchronizationGuard's critical section by
   * ScheduleTask. The event is stored before the work scheduler is asked to schedule its context.
   */
  @Override
  public Object execute() {

    DefaultScheduler defaultScheduler = (DefaultScheduler) owner;
    TransportContext transportContext = (TransportContext) input;
    Event eventInternal = (Event) extra;
    defaultScheduler.store.persist(transportContext, eventInternal);
    defaultScheduler.scheduler.schedule(transportContext, 1);
    return null;
  }

  @Override
  public void onChanged(Object value) {
    try {
      // Used only by the default branch, as its has-data flag.
      int code = 0;
      switch (kind) {
          case 4: {
          CountriesBinding binding = (CountriesBinding) owner;
          CountriesAdapter adapter = (CountriesAdapter) input;
          ActivityCountries activity = (ActivityCountries) extra;
          JSONObject jsonObjectCountries = (JSONObject) value;
          Preconditions.checkNotNullParameter(binding, "$binding");
          Preconditions.checkNotNullParameter(adapter, "$adapterCountries");
          Preconditions.checkNotNullParameter(activity, "this$0");
          binding.swipeRefresh.setRefreshing(false);
          Preconditions.checkNotNullExpressionValue(jsonObjectCountries, "it");
          boolean hasCountries = false;
          if (jsonObjectCountries.has("status") && jsonObjectCountries.getBoolean("status")) {
            String message = jsonObjectCountries.getString("message");
            Preconditions.checkNotNullExpressionValue(message, "message");
            List<String> split = StringsKt.split(message, new String[] {" "}, false, 0);
            // parseInt throws NumberFormatException when the second word is not a number. The
            // catch below rethrows it.
            hasCountries = split.size() == 2 && Integer.parseInt(split.get(1)) > 0;
          }
          if (hasCountries) {
            JSONArray jsonArrayCountries = jsonObjectCountries.getJSONArray("data");
            Preconditions.checkNotNullExpressionValue(
                jsonArrayCountries, "jsonObject.getJSONArray(\"data\")");
            int length = jsonArrayCountries.length();
            for (int index = 0; index < length; index++) {
              JSONObject country = jsonArrayCountries.getJSONObject(index);
              String id = country.getString("id");
              String name = country.getString("contry_name");
              String satCount = country.getString("sat_count");
              String channelCount = country.getString("channel_count");
              String flag = country.getString("contry_flag");
              // Each country is appended to items. After the loop, shownItems receives all of
              // items and the adapter redraws.
              adapter.items.add(new CountriesAdapter.Country(id, name, channelCount, satCount, flag));
            }
            adapter.shownItems.addAll(adapter.items);
            adapter.notifyDataSetChanged();
          } else {
            // Any response without data, including status false, shows the no-connection alert.
            AlertHelper.show(
                "No Internet Connection",
                "Your device may not be connected to the internet, first make sure your Wi-Fi is turned on, Airplane Mode is switched off and then try again",
                activity);
          }
          break;
          }
          case 5: {

          ActivitySatelliteList activitySatelliteList = (ActivitySatelliteList) owner;
          SatelliteViewModel satelliteViewModel = (SatelliteViewModel) input;
          SatelliteAdapter adapterSatelliteList = (SatelliteAdapter) extra;
          JSONObject jsonObjectContinents = (JSONObject) value;
          Preconditions.checkNotNullParameter(activitySatelliteList, "this$0");
          Preconditions.checkNotNullParameter(satelliteViewModel, "$viewModel");
          Preconditions.checkNotNullParameter(adapterSatelliteList, "$adapterSatellites");
          ActivitySatelliteBinding activitySatelliteBinding = activitySatelliteList.binding;
          Preconditions.checkNotNull(activitySatelliteBinding);
          activitySatelliteBinding.swipeRefresh.setRefreshing(false);
          Preconditions.checkNotNullExpressionValue(
              jsonObjectContinents, "jsonObjectContinents");
          boolean data = false;

          if (jsonObjectContinents.has("status") && jsonObjectContinents.getBoolean("status")) {
            String message = jsonObjectContinents.getString("message");
            Preconditions.checkNotNullExpressionValue(message, "message");
            List<String> split = StringsKt.split(message, new String[] {" "}, false, 0);
            data = split.size() == 2 && Integer.parseInt(split.get(1)) > 0;
          }
          if (data) {
            JSONArray jSONArrayData = jsonObjectContinents.getJSONArray("data");
            Preconditions.checkNotNullExpressionValue(
                jSONArrayData, "jsonObject.getJSONArray(\"data\")");
            SatelliteResponseHandler continentClickListener =
                new SatelliteResponseHandler(
                    activitySatelliteList, satelliteViewModel, adapterSatelliteList);
            // A new dialog replaces the activity's stored reference each time this branch shows
            // continents.
            activitySatelliteList.continentsDialog = new BottomSheetDialog(activitySatelliteList);
            View inflate = LayoutInflater.from(activitySatelliteList).inflate(R.layout.bs_contients, null, false);
            // i2 holds the id of the view currently being looked up, so the exception below names
            // the first missing view.
            int i2 = R.id.name;
            TextView findChildViewById = (TextView) ViewFinder.findChildViewById(inflate, R.id.name);
            if (findChildViewById != null) {
              i2 = R.id.recyclerViewAllContinents;
              RecyclerView findChildViewById2 =
                  (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerViewAllContinents);
              if (findChildViewById2 != null) {
                i2 = R.id.ui_continents_btn;
                AppCompatImageView findChildViewById3 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.ui_continents_btn);
                if (findChildViewById3 != null) {
                  ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                  // Orientation 1 is vertical, and the list is not reversed.
                  findChildViewById2.setLayoutManager(
                      new LinearLayoutManager(activitySatelliteList, 1, false));
                  findChildViewById2.setAdapter(
                      new ContinentAdapter(
                          jSONArrayData, continentClickListener));
                  BottomSheetDialog bottomSheetDialog = activitySatelliteList.continentsDialog;
                  Preconditions.checkNotNull(bottomSheetDialog);
                  bottomSheetDialog.setContentView(constraintLayout);
                  Dialog dialog = activitySatelliteList.continentsDialog;
                  Preconditions.checkNotNull(dialog);
                  Window window = dialog.getWindow();
                  Preconditions.checkNotNull(window);
                  // Color 0 is fully transparent, which lets the sheet's own layout background
                  // show.
                  window.setBackgroundDrawable(new ColorDrawable(0));
                  Dialog dialog2 = activitySatelliteList.continentsDialog;
                  Preconditions.checkNotNull(dialog2);
                  dialog2.show();
                  return;
                }
              }
            }
            // Reached only when one of the three required views is missing from the inflated
            // layout, because the success path returns first.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
          } else {
            ActivitySatelliteList.showError(activitySatelliteList, null, null, 3);
          } break;
          }
          // Serves kind 6 and any other kind besides 4 and 5. The title is set from the intent's
          // fromTitle extra before the response is checked, so it shows even on error.
          default: {

          ActivitySatelliteList activitySatelliteList2 = (ActivitySatelliteList) owner;
          Intent intent = (Intent) input;
          SatelliteAdapter adapterSatelliteList2 = (SatelliteAdapter) extra;
          JSONObject jsonObjectSatellites = (JSONObject) value;
          Preconditions.checkNotNullParameter(activitySatelliteList2, "this$0");
          Preconditions.checkNotNullParameter(intent, "$intent");
          Preconditions.checkNotNullParameter(adapterSatelliteList2, "$adapterSatellites");
          ActivitySatelliteBinding activitySatelliteBinding2 = activitySatelliteList2.binding;
          Preconditions.checkNotNull(activitySatelliteBinding2);
          activitySatelliteBinding2.title.setText(intent.getStringExtra("fromTitle"));
          ActivitySatelliteBinding activitySatelliteBinding3 = activitySatelliteList2.binding;
          Preconditions.checkNotNull(activitySatelliteBinding3);
          activitySatelliteBinding3.swipeRefresh.setRefreshing(false);
          Preconditions.checkNotNullExpressionValue(jsonObjectSatellites, "it");
          if (jsonObjectSatellites.has("status") && jsonObjectSatellites.getBoolean("status")) {
            String message2 = jsonObjectSatellites.getString("message");
            Preconditions.checkNotNullExpressionValue(message2, "message");
            List<String> split2 = StringsKt.split(message2, new String[] {" "}, false, 0);
            // The empty branch leaves code at 0, so the error path runs below.
            if (split2.size() != 2 || Integer.parseInt(split2.get(1)) <= 0) {
            } else {
              code = 1;
            }
          }
          if (code != 0) {
            JSONArray jSONArrayData = jsonObjectSatellites.getJSONArray("data");
            Preconditions.checkNotNullExpressionValue(
                jSONArrayData, "jsonObject.getJSONArray(\"data\")");
            adapterSatelliteList2.loadSatellites(jSONArrayData);
          } else {
            ActivitySatelliteList.showError(activitySatelliteList2, null, null, 3);
          }
          break;
          }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * input is the fetched config task and extra is the active one. A new config is stored only when
   * the fetch succeeded with a result and either the active config is absent or failed, or the
   * versions differ. For example fetched "6" against active "5" activates, while "5" against "5"
   * returns false.
   */
  @Override
  public Object then(Task task) {

    ConfigManager manager = (ConfigManager) owner;
    Task task2 = (Task) input;
    Task task3 = (Task) extra;
    Objects.requireNonNull(manager);
    if (task2.isSuccessful() && task2.getResult() != null) {
      ConfigContainer content = (ConfigContainer) task2.getResult();
      if (!task3.isSuccessful() || task3.getResult() == null ? true : !content.version.equals(((ConfigContainer) task3.getResult()).version)) {
        // The continuation runs on the manager's executor after the put completes.
        return manager.activatedStore.put(content)
            .continueWith(
                manager.executor,
                new ConfigContinuation(manager, 1));
      }
    }
    // Returns an already-completed task, so callers can chain on it the same way as the activation
    // path.
    return Tasks.forResult(Boolean.FALSE);
  }

  /**
   * Kind 0 is only meaningful to execute, which ScheduleTask triggers through the critical
   * section.
   */
  public ContinuationHandler(DefaultScheduler defaultScheduler, TransportContext transportContext, Event eventInternal) {
    this.kind = 0;
    this.owner = defaultScheduler;
    this.input = transportContext;
    this.extra = eventInternal;
  }

  public ContinuationHandler(CountriesBinding binding, CountriesAdapter adapter, ActivityCountries activity) {
    this.kind = 4;
    this.owner = binding;
    this.input = adapter;
    this.extra = activity;
  }

  public ContinuationHandler(ActivitySatelliteList activity, Intent intent, SatelliteAdapter adapter) {
    this.kind = 6;
    this.owner = activity;
    this.input = intent;
    this.extra = adapter;
  }

  public ContinuationHandler(SQLiteEventStore store, TransportContext transportContext, Event eventInternal) {
    this.kind = 1;
    this.owner = store;
    this.input = transportContext;
    this.extra = eventInternal;
  }

  /**
   * The list goes into extra and the context into input, the reverse of the parameter order, which
   * matches the casts in apply's default branch.
   */
  public ContinuationHandler(SQLiteEventStore store, List list, TransportContext transportContext) {
    this.kind = 2;
    this.owner = store;
    this.extra = list;
    this.input = transportContext;
  }

  /**
   * then casts both tasks' results to ConfigContainer, so both tasks must yield that type when
   * successful.
   */
  public ContinuationHandler(ConfigManager outer, Task task, Task task2) {
    this.kind = 3;
    this.owner = outer;
    this.input = task;
    this.extra = task2;
  }

    public ContinuationHandler(ActivitySatelliteList activitySatelliteList, SatelliteViewModel value, SatelliteAdapter adapterSatelliteList) {
        this.kind = 5;
        this.owner = activitySatelliteList;
        this.input = value;
        this.extra = adapterSatelliteList;
    }

    /**
     * The cast to T is erased at runtime, so t is thrown unchanged, checked or not, without
     * wrapping. The method never returns; its RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
