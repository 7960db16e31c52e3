/*
 * Defines a Binder interface for querying device and per-package identifiers from a remote
 * service, with the usual Stub and Proxy pair. A client passes the service's IBinder to
 * Stub.asInterface and receives the local implementation when one is registered in this process,
 * or a Proxy otherwise. Each Proxy call writes the interface descriptor and its arguments into a
 * Parcel, sends a numbered transaction and reads the result. Stub.onTransact decodes the same
 * numbers on the service side, so codes and argument order must stay identical on both sides.
 */
package com.lorradex.ids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassInfo;

public interface DeviceIdInterface extends IInterface {
    String getOaid() throws RemoteException;

    String getPackageOaid(String packageName) throws RemoteException;

    String getPackageUdid(String packageName) throws RemoteException;

    String getUdid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    /**
     * Service-side base class: subclasses implement the five queries, and onTransact maps incoming
     * transaction codes to them.
     */
    @ClassInfo(value = {0, 1, 15, 16})
    abstract class Stub extends Binder implements DeviceIdInterface {

        // A null binder yields null. queryLocalInterface returns an object only for a local binder
        // registered under this descriptor; any other binder is wrapped in a new Proxy.
        public static DeviceIdInterface asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            return (iInterface != null && iInterface instanceof DeviceIdInterface) ? (DeviceIdInterface) iInterface : new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str;
            // Codes: 1 getUdid, 2 getOaid, 3 isSupported, 4 getPackageUdid, 5 getPackageOaid;
            // unknown codes go to Binder's default handling.
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.zui.deviceidservice.IDeviceidInterface");
                    return true;
                case 5:
                    // enforceInterface checks the caller's token against the descriptor and throws
                    // SecurityException on a mismatch.
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    str = getPackageOaid(data.readString());
                    // writeNoException must come before the result, because the proxy's
                    // readException consumes that header first.
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                case 4:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    str = getPackageUdid(data.readString());
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                case 3:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    // The boolean travels as an int, 1 for true and 0 for false, matching the
                    // non-zero test in Proxy.isSupported.
                    int supported = isSupported() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(supported);
                    return true;
                case 2:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    str = getOaid();
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                case 1:
                    // Code 1 breaks out of the switch and is handled by the getUdid code after it.
                    break;
            }
            data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
            str = getUdid();
            reply.writeNoException();
            reply.writeString(str);
            return true;
        }

        @ClassInfo(value = {0, 1, 15, 465})
        public static class Proxy implements DeviceIdInterface {
            // Binder handle of the remote service; every call transacts on it.
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Flag 0 makes the call synchronous: transact blocks until the reply is
                    // filled.
                    this.remote.transact(2, parcel1, parcel2, 0);
                    // readException rethrows an exception written by the remote side before the
                    // result is read.
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    // Both parcels go back to the pool whether the call succeeds or throws.
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public String getPackageOaid(String packageName) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    parcel1.writeString(packageName);
                    this.remote.transact(5, parcel1, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public String getPackageUdid(String packageName) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    parcel1.writeString(packageName);
                    this.remote.transact(4, parcel1, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public String getUdid() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(1, parcel1, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, parcel1, parcel2, 0);
                    parcel2.readException();
                    // Any non-zero int counts as supported.
                    return parcel2.readInt() != 0;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
