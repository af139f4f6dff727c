// Stand-in for IronSource's IronSourceUtils: the event timestamp (wall-clock milliseconds).
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
