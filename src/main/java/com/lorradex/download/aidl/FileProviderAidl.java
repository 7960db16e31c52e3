/*
 * Binder interface that returns a Uri for a name and an authority, callable within one process or
 * across processes. Stub's onTransact reads the two strings, calls the abstract getUri and writes
 * the result; Proxy writes the strings, sends them through the wrapped IBinder and rebuilds the
 * Uri from the reply. A null Uri crosses the boundary as a single 0 int, and a non-null one as 1
 * followed by the parcelled Uri.
 */
package com.lorradex.download.aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassInfo;

/**
 * 描述:AIDL进程间的文件提供者，返回uri
 * <p>
 */
public interface FileProviderAidl extends IInterface {

    /**
     * 描述:返回uri
     * <p>
     */
    Uri getUri(String name, String authority) throws RemoteException;

    @ClassInfo(value = {0, 1, 37, 197})
    abstract class Stub extends Binder implements FileProviderAidl {
        // Interface token that Proxy writes and Stub enforces; both processes must use the same
        // string.
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider";
        static final int TRANSACTION_getUriForFile = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);

        }

        // Gives the in-process Stub directly when queryLocalInterface finds one, a Proxy
        // otherwise, and null for a null binder.
        public static FileProviderAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null &&
                        iin instanceof FileProviderAidl)
                        ? (FileProviderAidl) iin
                        : new Proxy(obj);
            }
        }

        public static FileProviderAidl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            Uri uri;
            switch (code) {
                case TRANSACTION_getUriForFile:
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the first string read is name and
                    // the second authority, matching the order Proxy writes them.
                    uri = this.getUri(data.readString(), data.readString());
                    reply.writeNoException();
                    if (uri != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the Uri as a
                        // return value.
                        uri.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @ClassInfo(value = {0, 1, 37, 711})
        public static class Proxy implements FileProviderAidl {
            public static FileProviderAidl sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Uri getUri(String name, String authority) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Uri uri;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(authority);
                    // Delegates to Stub.getDefaultImpl only when the remote reported the code as
                    // unhandled and a default is set; otherwise the reply is parsed.
                    boolean terminated = mRemote.transact(TRANSACTION_getUriForFile, data, reply, 0) || FileProviderAidl.Stub.getDefaultImpl() == null;
                    if (!terminated) {
                        return FileProviderAidl.Stub.getDefaultImpl().getUri(name, authority);
                    }

                    reply.readException();
                    // Mirrors Stub's presence flag: 0 yields null without reading a Uri.
                    if (reply.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(reply);
                    } else {
                        uri = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return uri;
            }
        }
    }
}
