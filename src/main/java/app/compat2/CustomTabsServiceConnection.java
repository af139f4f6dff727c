/*
 * Turns the binder passed to onServiceConnected into an a.b_2 service and pairs it with the
 * component name in a p.c_2 client. It hands that client to the s0_2 reached through this object
 * cast to pu1, and a null lookup result leaves everything untouched.
 */
package app.compat2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.s0_2;

import k5.lq;
import k5.pu1;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Override // android.content.ServiceConnection
    public final void onServiceConnected(final ComponentName name, IBinder binder) {
        a.b_2 service;
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface is non-null only for a binder in this process, and the
            // instanceof check makes the cast sound.
            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof a.b_2)) {
                service = (a.b_2) queryLocalInterface;
            } else {
                service = new a.b_2.a_2.a_3(binder);
            }
        }
        p.c_2 client = new p.c_2(service, name) {
        };
        s0_2 session = ((pu1) CustomTabsServiceConnection.this).a.get();
        if (session != null) {
            session.b = client;
            try {
                // A RemoteException is ignored, so the listener below still runs.
                service.s2(0L);
            } catch (RemoteException unused) {
            }
            lq listener = session.d;
            if (listener != null) {
                listener.zza();
            }
        }
    }
}
