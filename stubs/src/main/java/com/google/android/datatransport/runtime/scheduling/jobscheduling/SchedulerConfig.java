// Stand-in for the transport runtime's job scheduler config that scheduling.JobInfoScheduler
// takes: the wait before a scheduled job may run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class SchedulerConfig {
    public final long delayMs;

    public SchedulerConfig(long delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * The wait before the given attempt (from 1): delayMs, doubled for each attempt after the first.
     */
    public long getDelay(int attemptNumber) {
        return delayMs << Math.max(0, attemptNumber - 1);
    }
}
