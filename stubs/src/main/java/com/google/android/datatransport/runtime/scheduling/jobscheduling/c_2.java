// Stand-in for the transport runtime's job scheduler config (datatransport
// ...scheduling.jobscheduling.c_2) that scheduling.JobInfoScheduler takes: the wait before a
// scheduled job may run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class c_2 {
    public final long delayMs;

    public c_2(long delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * The wait before the given attempt (from 1): delayMs, doubled for each attempt after the first.
     */
    public long getDelay(int attemptNumber) {
        return delayMs << Math.max(0, attemptNumber - 1);
    }
}
