package app.service.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client for one remote interface. Every request carries the descriptor as its interface
 * token, and the caller owns and must recycle any reply Parcel returned.
 */
public class RemoteProxy implements IInterface {
   public final IBinder remote;
   // 1 selects the billing service descriptor, anything else the advertising id service
   public final int proxyType;
   public final String descriptor;

   public RemoteProxy(IBinder remote, int proxyType) {
      this.proxyType = proxyType;
      if(proxyType != 1) {
         this.remote = remote;
         this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
         return;
      }
      this.remote = remote;
      this.descriptor = "com.android.vending.billing.IInAppBillingService";
   }

   @Override
   public final IBinder asBinder() {
      IBinder binder = null;
      // Every proxyType returns the same binder.
      switch(this.proxyType) {
      case 0:
         binder = this.remote;
         return binder;
      default:
         binder = this.remote;
         return binder;
      }
   }

   public Parcel createRequestParcel() {
      Parcel data = Parcel.obtain();
      // The remote side checks this token against its own descriptor before reading any arguments.
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   public Parcel createTokenParcel() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   // Always recycles the request; the reply is recycled only when a runtime error is rethrown.
   public Parcel transactForReply(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         // Rethrows an exception the remote side wrote into the reply before any result is read.
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         // The request is recycled here in every case, so callers must not reuse it after the
         // call.
         data.recycle();
      }
      return reply;
   }

   // Always recycles the request; the reply is recycled only when a runtime error is rethrown.
   public Parcel transactForResult(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }
      return reply;
   }
}
