/*
 * Receives the jobs JobInfoScheduler books and does no work in them.
 */
package scheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The service JobInfoScheduler's jobs name. The app has no uploader, so a job ends at once and
 * its context's events stay stored.
 */
public final class JobInfoSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false tells JobScheduler the job is already finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks JobScheduler not to reschedule a stopped job.
        return false;
    }
}
