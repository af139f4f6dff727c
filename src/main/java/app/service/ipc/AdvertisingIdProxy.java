/*
 * Binder client for the advertising id service. Each call writes the interface token, runs a
 * transaction by code 1, 2 or 6, and reads one value from the reply.
 */
package app.service.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {
   public AdvertisingIdProxy(IBinder binder) {
      super(binder, 0);
   }

   @Override
   public final String getId() throws RemoteException {
      // transactForResult recycles the request, and the reply is recycled here once its single
      // value has been read.
      Parcel reply = this.transactForResult(1, this.createTokenParcel());
      String id = reply.readString();
      reply.recycle();
      return id;
   }

   @Override
   public final boolean setOptOut(boolean hint) throws RemoteException {
      Parcel data = this.createTokenParcel();
      // always sends true, whatever the argument
      data.writeInt(1);
      Parcel reply = this.transactForResult(2, data);
      boolean result = false;
      // Any nonzero int in the reply counts as true.
      if(reply.readInt() != 0) {
         result = true;
      }

      reply.recycle();
      return result;
   }

   @Override
   public final boolean isLimitAdTrackingEnabled() throws RemoteException {
      boolean result = false;
      Parcel reply = this.transactForResult(6, this.createTokenParcel());
      if(reply.readInt() != 0) {
         result = true;
      }

      reply.recycle();
      return result;
   }
}
