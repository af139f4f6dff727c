// Stand-in for a Play Billing internal: its warning log.
package s5;

import android.util.Log;

public class i_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
