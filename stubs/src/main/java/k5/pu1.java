// Stand-in for a Google Mobile Ads internal: the custom-tabs service connection, holding its
// session weakly in a.
package k5;

import com.google.android.gms.internal.ads.s0_2;

import java.lang.ref.WeakReference;

import app.compat2.CustomTabsServiceConnection;

public class pu1 extends CustomTabsServiceConnection {
    public final WeakReference<s0_2> a;

    public pu1(s0_2 session) {
        this.a = new WeakReference<>(session);
    }

    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
    }
}
