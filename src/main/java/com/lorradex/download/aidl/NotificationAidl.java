/*
 * Binder interface through which a download's notification events are delivered and a listener's
 * tag and flag check are queried, across processes or within one. Stub.onTransact decodes each of
 * the three transaction codes and calls the matching abstract method; Proxy encodes arguments in
 * the same order, sends them over the wrapped IBinder and decodes the reply. getTag and checkFlag
 * carry results back, while onNotificationEvent returns only the exception header. When the remote
 * side reports a code as unhandled and Stub.getDefaultImpl is set, Proxy calls that default
 * instead.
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
 * 描述:通知事件通知接口
 * <p>
 */
public interface NotificationAidl extends IInterface {

    /**
     * Takes a boolean that crosses the binder as an int and returns one the same way.
     */
    boolean checkFlag(boolean startFromService) throws RemoteException;

    /**
     * 描述:通知标志
     * <p>
     */
    String getTag() throws RemoteException;

    /**
     * 描述:通知事件
     * <p>
     */
    void onNotificationEvent(int status, DownloadInfo downloadInfo, String channelId, String channelName) throws RemoteException;

    @ClassInfo(value = {0, 1, 37, 927})
    abstract class Stub extends Binder implements NotificationAidl {
        // Must match on both sides; Stub.enforceInterface rejects a call whose token differs.
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener";
        // Codes select the method in onTransact: onNotificationEvent is 1, checkFlag 2, getTag 3,
        // and each must equal the peer's value.
        static final int TRANSACTION_checkFlag = 2;
        static final int TRANSACTION_getTag = 3;
        static final int TRANSACTION_onNotificationEvent = 1;

        // Attaching the interface lets asInterface in this process return this object without a
        // Proxy.
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);

        }

        public static NotificationAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null &&
                        iin instanceof NotificationAidl)
                        ? (NotificationAidl) iin
                        : new Proxy(obj);
            }
        }

        public static NotificationAidl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            boolean status;

            switch (code) {
                case TRANSACTION_onNotificationEvent:
                    data.enforceInterface(descriptor);
                    // Arguments are evaluated left to right, so the reads go status, null flag,
                    // DownloadInfo (only when the flag is non-zero), channelId, channelName, the
                    // order in which Proxy writes them.
                    this.onNotificationEvent(data.readInt(), data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_checkFlag:
                    data.enforceInterface(descriptor);
                    // Any non-zero int is taken as true; Proxy only sends 1 or 0.
                    status = this.checkFlag(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(status ? 1 : 0);
                    return true;
                case TRANSACTION_getTag:
                    data.enforceInterface(descriptor);
                    String tag = this.getTag();
                    reply.writeNoException();
                    // A null tag is written as a null string and read back as null by Proxy.
                    reply.writeString(tag);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes fall to Binder.onTransact, which returns false and lets the
                    // calling Proxy use its default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @ClassInfo(value = {0, 1, 37, 1501})
        public static class Proxy implements NotificationAidl {
            // Shared across all Proxy instances of this interface; assigning it enables the
            // fallback in every method.
            public static NotificationAidl sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onNotificationEvent(int status, DownloadInfo downloadInfo, String channelId, String channelName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeString(channelId);
                    data.writeString(channelName);
                    // Fallback to the default implementation happens only when transact returned
                    // false and one is set; the finally block still recycles both parcels on that
                    // path.
                    boolean terminated = mRemote.transact(TRANSACTION_onNotificationEvent, data, reply, 0) || NotificationAidl.Stub.getDefaultImpl() == null;
                    if (!terminated) {
                        NotificationAidl.Stub.getDefaultImpl().onNotificationEvent(status, downloadInfo, channelId, channelName);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkFlag(boolean startFromService) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(startFromService ? 1 : 0);
                    boolean terminated = mRemote.transact(TRANSACTION_checkFlag, data, reply, 0) || NotificationAidl.Stub.getDefaultImpl() == null;
                    if (!terminated) {
                        return NotificationAidl.Stub.getDefaultImpl().checkFlag(startFromService);
                    }

                    reply.readException();
                    // Read after readException so that a reported remote exception is thrown
                    // before any result is consumed.
                    status = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return status;
            }

            @Override
            public String getTag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String tag;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean terminated = mRemote.transact(TRANSACTION_getTag, data, reply, 0) || NotificationAidl.Stub.getDefaultImpl() == null;
                    if (!terminated) {
                        return NotificationAidl.Stub.getDefaultImpl().getTag();
                    }

                    reply.readException();
                    // getTag sends only the interface token; the reply holds the exception header
                    // followed by the tag string.
                    tag = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return tag;
            }
        }
    }
}
