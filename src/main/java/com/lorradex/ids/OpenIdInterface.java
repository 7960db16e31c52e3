/*
 * Binder interface with a single call that asks a remote service for an identifier given three
 * strings. Stub.asInterface hands back a local implementation or a Proxy. The Proxy sends
 * transaction 1 with the three strings in order, and Stub.onTransact reads them back in that same
 * order.
 */
package com.lorradex.ids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassInfo;

public interface OpenIdInterface extends IInterface {
    String getOpenId(String packageName, String pkg, String sSdk) throws RemoteException;

    @ClassInfo(value = {0, 1, 15, 61})
    abstract class Stub extends Binder implements OpenIdInterface {

        // Returns null for a null binder; otherwise the local object registered under the
        // descriptor, or a new Proxy.
        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (iInterface != null && (iInterface instanceof OpenIdInterface)) ? (OpenIdInterface) iInterface : new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only code 1 and the descriptor query are handled here; other codes fall through to
            // Binder's default.
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION)
                    return super.onTransact(code, data, reply, flags);
                reply.writeString("com.heytap.openid.IOpenID");
                return true;
            }
            data.enforceInterface("com.heytap.openid.IOpenID");
            // Arguments are read in Java's left-to-right evaluation order, matching the order
            // Proxy.getOpenId writes them.
            String result = getOpenId(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        @ClassInfo(value = {0, 1, 15, 845})
        public static class Proxy implements OpenIdInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOpenId(String packageName, String pkg, String sSdk) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.heytap.openid.IOpenID");
                    parcel1.writeString(packageName);
                    parcel1.writeString(pkg);
                    parcel1.writeString(sSdk);
                    // Flag 0 makes this a blocking two-way call; readException then surfaces any
                    // remote exception before the string is read.
                    this.remote.transact(1, parcel1, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
