/*
 * Lets a dialog's show, dismiss and confirm events cross a process boundary through Android
 * Binder. A caller turns an IBinder into a listener with Stub.asInterface, which gives the local
 * object directly when it lives in the same process and a Proxy otherwise. The Proxy writes the
 * interface token into a Parcel and sends transaction code 1, 2 or 3. On the receiving side,
 * Stub.onTransact checks the token and calls show, dismiss or confirm on the concrete subclass.
 * Both sides must agree on the descriptor string and on the code numbers.
 */
package com.lorradex.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sdk.meta.ClassInfo;

public interface CommonDialogListener extends IInterface {
    public void confirm() throws RemoteException;

    public void dismiss() throws RemoteException;

    public void show() throws RemoteException;

    @ClassInfo(ids = {0, 1, 33, 332})
    public static abstract class Stub extends Binder implements CommonDialogListener {
        // Interface token that every Proxy call writes and that onTransact checks with
        // enforceInterface; asInterface also uses it for the local lookup, so peers holding a
        // different value cannot talk to each other.
        private static final String DESCRIPTOR = "com.bytedance.sdk.openadsdk.core.ICommonDialogListener";

        @ClassInfo(ids = {0, 1, 33, 1784})
        public static class Proxy implements CommonDialogListener {
            // Fallback listener that the Proxy methods call when transact returns false; it is
            // read only through Stub.getDefaultImpl.
            public static CommonDialogListener sDefaultImpl;
            // Binder of the remote Stub; every call is sent through it, and asBinder returns it.
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void confirm() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 3 must match the confirm branch in onTransact. When transact returns
                    // false and a default listener is set, the call runs on that listener locally;
                    // otherwise readException rethrows any exception the remote side wrote into
                    // the reply.
                    if (this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().confirm();
                    }
                } finally {
                    // Both parcels come from the shared pool and go back in the finally block, so
                    // they are recycled even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void dismiss() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 2 is the dismiss branch in onTransact; the fallback and rethrow work as
                    // in confirm.
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().dismiss();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void show() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 1 is the show branch in onTransact; the fallback and rethrow work as in
                    // confirm.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().show();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface on it returns
            // the object itself, which lets same-process callers skip parceling.
            attachInterface(this, Stub.DESCRIPTOR);
        }

        // Returns null for a null binder, the local listener when the binder belongs to this
        // process and implements the interface, and a new Proxy wrapping the binder in every other
        // case.
        public static CommonDialogListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(Stub.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CommonDialogListener)) {
                return new Proxy(iBinder);
            }
            return (CommonDialogListener) queryLocalInterface;
        }

        public static CommonDialogListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches by code: 1 is show, 2 is dismiss, 3 is confirm. Each known call checks
            // the token first, so a parcel written for another interface makes enforceInterface
            // throw. Each then writes "no exception" into the reply so that the Proxy's
            // readException returns normally. Unknown codes go to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // interface descriptor query
                        if (code == IBinder.INTERFACE_TRANSACTION) {
                            reply.writeString(Stub.DESCRIPTOR);
                            return true;
                        }
                        return super.onTransact(code, data, reply, flags);
                    }
                    data.enforceInterface(Stub.DESCRIPTOR);
                    confirm();
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(Stub.DESCRIPTOR);
                dismiss();
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(Stub.DESCRIPTOR);
            show();
            reply.writeNoException();
            return true;
        }
    }
}
