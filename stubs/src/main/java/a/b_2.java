// Stand-in for the custom-tabs service interface (ICustomTabsService) under its shortened name:
// s2 is the warm-up call. a_2 holds its transaction code and a_3 is the proxy over a remote binder.
package a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    boolean s2(long flags) throws RemoteException;

    class a_2 {
        /** Transaction code of s2. */
        public static final int a = 2;

        public static class a_3 implements b_2 {
            public final IBinder remote;

            public a_3(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean s2(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(flags);
                    remote.transact(a, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
