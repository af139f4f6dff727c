/*
 * Exercises two parts of the foreground service. The first is a pair of runnables that post and
 * cancel a notification by id through the service's notification manager. The second is a runnable
 * that looks up a stored work spec and hands the dispatcher's tracked set to the constraints
 * tracker. Robolectric shadows let the tests read back what the manager holds.
 */
package androidx.work.impl.foreground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundUpdateRunnableTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void notifyShowsAndCancelRemovesTheNotification() {
        SystemForegroundService service = new SystemForegroundService();
        // The service is built with new, so onCreate never runs, and its manager field must be
        // filled by hand before the runnables use it.
        service.mNotificationManager = context.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(context, "work")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        new NotifyRunnable(service, 3, notification).run();
        assertSame(notification, shadowOf(service.mNotificationManager).getNotification(3));
        new CancelNotificationRunnable(service, 3).run();
        assertNull(shadowOf(service.mNotificationManager).getNotification(3));
    }

    @Test
    public void tracksOnlyStoredWorkThatHasConstraints() {
        // This task executor drops every command it is given, so no background work runs during
        // the test.
        Configuration configuration = new Configuration.Builder().setTaskExecutor(command -> { }).build();
        WorkManagerImpl workManager = new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true);
        WorkDatabase database = workManager.getWorkDatabase();
        List<Iterable<WorkSpec>> replaced = new ArrayList<>();
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher(context, workManager,
                new WorkConstraintsTracker(context, workManager.getWorkTaskExecutor(), null) {
                    @Override
                    public void replace(Iterable<WorkSpec> workSpecs) {
                        replaced.add(workSpecs);
                    }
                });
        WorkSpec charging = new WorkSpec("charging", "Worker");
        charging.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        database.workSpecDao().insertWorkSpec(charging);
        database.workSpecDao().insertWorkSpec(new WorkSpec("free", "Worker"));

        // Neither work with no constraints nor an id missing from the database reaches the
        // tracker.
        new ForegroundUpdateRunnable(dispatcher, database, "free").run();
        new ForegroundUpdateRunnable(dispatcher, database, "gone").run();
        assertTrue(replaced.isEmpty());
        new ForegroundUpdateRunnable(dispatcher, database, "charging").run();
        assertEquals("charging", dispatcher.mWorkSpecById.get("charging").id);
        // replace receives the dispatcher's own tracked set, not a copy, and that set holds only
        // the charging spec.
        assertSame(dispatcher.mTrackedWorkSpecs, replaced.get(0));
        assertEquals(1, dispatcher.mTrackedWorkSpecs.size());
        // Closing the database releases it before the next test.
        database.close();
    }
}
