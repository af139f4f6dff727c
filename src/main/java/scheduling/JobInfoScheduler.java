/*
 * Turns a transport context into a stable JobScheduler job id and books a job for it. The job's
 * extras store the context's backend name, priority, attempt number and Base64 extras. getJobId
 * both finds an existing pending job and names the new one, so the same context always maps to the
 * same job.
 */
package scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.nio.charset.StandardCharsets;
import java.util.zip.Adler32;

import model.TransportContext;

import persistence.EventStore;

import priorities.PriorityMapping;

/**
 * Schedules one JobScheduler job per transport context, run by JobInfoSchedulerService after the
 * config's delay for the attempt. A context whose job is still pending keeps that job.
 */
public final class JobInfoScheduler implements WorkScheduler {
    public final Context context;
    public final EventStore store;
    public final SchedulerConfig config;

    public JobInfoScheduler(Context context, EventStore store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }

    /**
     * The job id of a context: a checksum of the app's package name and the context's backend name,
     * priority and extras.
     */
    public int getJobId(TransportContext transportContext) {
        // Adler32 gives the same value for the same bytes, so repeated calls for one context yield
        // one id.
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        checksum.update(transportContext.getBackendName().getBytes(StandardCharsets.UTF_8));
        // Adler32.update(int) takes only the low eight bits of its argument, so the priority
        // contributes one byte.
        checksum.update(PriorityMapping.toInt(transportContext.getPriority()));
        if (transportContext.getExtras() != null) {
            checksum.update(transportContext.getExtras());
        }
        // getValue holds a 32-bit checksum in a long. The cast keeps those bits as an int, which
        // can be negative.
        return (int) checksum.getValue();
    }

    @Override
    public void schedule(TransportContext transportContext, int attemptNumber) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = getJobId(transportContext);
        // A pending job with this id means one is already booked. Returning here keeps that job's
        // delay and attempt number, and the new attemptNumber is dropped.
        for (JobInfo pending : jobScheduler.getAllPendingJobs()) {
            if (pending.getId() == jobId) {
                return;
            }
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", transportContext.getBackendName());
        extras.putInt("priority", PriorityMapping.toInt(transportContext.getPriority()));
        extras.putInt("attemptNumber", attemptNumber);
        if (transportContext.getExtras() != null) {
            // Flag 0 is Base64.DEFAULT.
            extras.putString("extras", Base64.encodeToString(transportContext.getExtras(), 0));
        }
        // The minimum latency is whatever config.getDelay returns for this attempt number.
        jobScheduler.schedule(
                new JobInfo.Builder(jobId, new ComponentName(context, JobInfoSchedulerService.class))
                        .setMinimumLatency(config.getDelay(attemptNumber))
                        .setExtras(extras)
                        .build());
    }
}
