/*
 * Binder interface for deciding whether a finished download can be handled and then handling it,
 * usable within one process or across processes. Stub is the receiving side: onTransact unpacks
 * each call's arguments from the incoming Parcel and dispatches to the abstract methods a subclass
 * implements. Proxy is the calling side: it writes the same arguments in the same order, sends
 * them through the wrapped IBinder and reads the reply. Both sides must agree on the descriptor
 * and transaction codes, and a DownloadInfo argument always travels as an int presence flag
 * followed by its parcelled form only when non-null.
 */
package com.lorradex.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.model.DownloadInfo;

/**
 * 描述:下载完成处理
 * <p>
 */
public interface DownloadCompleteHandler extends IInterface {

    /**
     * 描述:是否可以处理
     * <p>
     */
    boolean canHandleComplete(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * 描述:处理
     * <p>
     */
    void handleComplete(DownloadInfo downloadInfo) throws RemoteException;

    @ClassInfo(value = {0, 1, 37, 57})
    abstract class Stub extends Binder implements DownloadCompleteHandler {
        // Interface token that Proxy writes and Stub checks with enforceInterface; changing it on
        // one side only makes calls fail that check.
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler";
        // Codes identify the method on the wire and must equal the peer's values:
        // canHandleComplete is 2 and handleComplete is 1.
        static final int TRANSACTION_canHandleCompleteTask = 2;
        static final int TRANSACTION_handleComplete = 1;

        // Registers this object as the local implementation for the descriptor, so asInterface in
        // the same process returns it directly instead of a Proxy.
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);

        }

        // Returns null for a null binder, the local Stub when the binder lives in this process,
        // otherwise a new Proxy that marshals every call.
        public static DownloadCompleteHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null &&
                        iin instanceof DownloadCompleteHandler)
                        ? (DownloadCompleteHandler) iin
                        : new Proxy(obj);
            }
        }

        public static DownloadCompleteHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            DownloadInfo downloadInfo;
            boolean status;
            switch (code) {
                case TRANSACTION_handleComplete:
                    data.enforceInterface(descriptor);
                    // A zero flag means the caller passed null, so the handler receives null and
                    // nothing more is read from the parcel.
                    downloadInfo = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    this.handleComplete(downloadInfo);
                    // The exception header must come before any result so Proxy.readException
                    // finds it first.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_canHandleCompleteTask:
                    data.enforceInterface(descriptor);
                    downloadInfo = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    status = this.canHandleComplete(downloadInfo);
                    reply.writeNoException();
                    reply.writeInt(status ? 1 : 0);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @ClassInfo(value = {0, 1, 37, 442})
        public static class Proxy implements DownloadCompleteHandler {
            public static DownloadCompleteHandler sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean canHandleComplete(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // terminated is false only when the remote returned false for this code and a
                    // default implementation exists; the call is then delegated locally and the
                    // reply is never read.
                    boolean terminated = mRemote.transact(TRANSACTION_canHandleCompleteTask, data, reply, 0) || DownloadCompleteHandler.Stub.getDefaultImpl() == null;
                    if (!terminated) {
                        return DownloadCompleteHandler.Stub.getDefaultImpl().canHandleComplete(downloadInfo);
                    }

                    reply.readException();
                    status = reply.readInt() != 0;
                } finally {
                    // Runs on the early fallback return and on exceptions too, so both obtained
                    // parcels are recycled on every path.
                    reply.recycle();
                    data.recycle();
                }

                return status;
            }

            @Override
            public void handleComplete(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean terminated = mRemote.transact(TRANSACTION_handleComplete, data, reply, 0) || DownloadCompleteHandler.Stub.getDefaultImpl() == null;
                    if (!terminated) {
                        DownloadCompleteHandler.Stub.getDefaultImpl().handleComplete(downloadInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
