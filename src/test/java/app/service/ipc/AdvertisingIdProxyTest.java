/*
 * Checks AdvertisingIdProxy against a local Binder acting as the service. Every call must carry
 * the expected interface token; code 1 answers with an id string, code 2 records the int flag it
 * receives, and code 6 answers with the limited field or, when that is negative, writes an
 * exception. The test changes limited between calls to steer the replies.
 */
package app.service.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    private final List<Integer> sentFlags = new ArrayList<>();
    private int limited = 1;

    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws SecurityException when the token differs, so every call also
            // proves that the proxy writes the token first.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (code == 2) {
                sentFlags.add(data.readInt());
            }
            if (code == 6 && limited < 0) {
                reply.writeException(new IllegalStateException("not bound"));
                return true;
            }
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("ad-id-1");
            } else {
                // Codes other than 1 and 6 get 1, and setOptOut returns true from that reply.
                reply.writeInt(code == 6 ? limited : 1);
            }
            return true;
        }
    };

    @Test
    public void callsReachTheServiceUnderItsTokenAndReadItsReplies() throws Exception {
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertEquals(service, proxy.asBinder());
        assertEquals("ad-id-1", proxy.getId());
        assertTrue(proxy.setOptOut(false));
        // setOptOut(false) sends its flag as 1.
        assertEquals(List.of(1), sentFlags);
        assertTrue(proxy.isLimitAdTrackingEnabled());
        limited = 0;
        assertFalse(proxy.isLimitAdTrackingEnabled());
        limited = -1;
        try {
            // Parcel.readException on the proxy side rethrows the exception written in the reply,
            // keeping its message.
            proxy.isLimitAdTrackingEnabled();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("not bound", expected.getMessage());
        }
    }
}
