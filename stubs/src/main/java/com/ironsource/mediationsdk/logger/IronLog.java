// Stand-in for IronSource's IronLog, its logger by category.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void warning(String message) {
        Log.w("IronLog", name() + ": " + message);
    }
}
