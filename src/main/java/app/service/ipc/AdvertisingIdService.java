/*
 * Binder interface with the three advertising id calls, each of which can throw RemoteException
 * across the process boundary.
 */
package app.service.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
   String getId() throws RemoteException;

   boolean setOptOut(boolean hint) throws RemoteException;

   boolean isLimitAdTrackingEnabled() throws RemoteException;
}
