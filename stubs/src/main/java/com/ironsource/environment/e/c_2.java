// Stand-in for an IronSource internal: the UI-thread runner (c_2.a is the one instance; a(r) posts r
// to the main looper).
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public static final c_2 a = new c_2();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public void a(Runnable runnable) {
        handler.post(runnable);
    }
}
