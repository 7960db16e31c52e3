/*
 * Binder interface that asks an implementation, possibly in another process, for the delay to wait
 * before a retry, given the failure count and the maximum retries. Proxy writes the two ints,
 * sends them through the wrapped IBinder and reads back a long; Stub.onTransact reads the ints in
 * the same order, calls the abstract calculateDelay and writes the long after the exception
 * header.
 */
package com.lorradex.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassInfo;

/**
 * 描述:重试延迟计算器
 * <p>
 */
public interface RetryDelayCalculator extends IInterface {

    /**
     * 描述:计算延迟
     * <p>
     */
    long calculateDelay(int failedTimes, int maxRetryCount) throws RemoteException;

    @ClassInfo(value = {0, 1, 37, 854})
    abstract class Stub extends Binder implements RetryDelayCalculator {
        // Token written by Proxy and checked by Stub.enforceInterface; both sides must use the
        // same value.
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IRetryDelayTimeAidlCalculator";
        static final int TRANSACTION_calculateRetryDelay = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);

        }

        // A null binder gives null, an in-process Stub is returned as is, and anything else is
        // wrapped in a new Proxy.
        public static RetryDelayCalculator asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null &&
                        iin instanceof RetryDelayCalculator)
                        ? (RetryDelayCalculator) iin
                        : new Proxy(obj);
            }
        }

        public static RetryDelayCalculator getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            long delay;
            switch (code) {
                case TRANSACTION_calculateRetryDelay:
                    data.enforceInterface(descriptor);
                    // Left-to-right evaluation reads failedTimes first and maxRetryCount second,
                    // matching Proxy's write order; swapping either side would silently exchange
                    // the values.
                    delay = this.calculateDelay(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeLong(delay);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @ClassInfo(value = {0, 1, 37, 1498})
        public static class Proxy implements RetryDelayCalculator {
            // Fallback shared by all Proxy instances; null until assigned.
            public static RetryDelayCalculator sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public long calculateDelay(int failedTimes, int maxRetryCount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();


                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(failedTimes);
                    data.writeInt(maxRetryCount);
                    // The default implementation is used only when the remote returns false for
                    // this code and one is set; the delay then comes from it directly.
                    boolean terminated = mRemote.transact(TRANSACTION_calculateRetryDelay, data, reply, 0) || RetryDelayCalculator.Stub.getDefaultImpl() == null;
                    if (!terminated) {
                        return RetryDelayCalculator.Stub.getDefaultImpl().calculateDelay(failedTimes, maxRetryCount);
                    }

                    reply.readException();
                    // Returning from inside try still runs finally, so both parcels are recycled
                    // after the long is read.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
