/*
 * Declares a Binder callback that delivers two maps when a cache load completes, with a Stub that
 * receives calls and a Proxy that sends them. asInterface hands back the local object when the
 * binder lives in the same process and otherwise wraps the binder in a Proxy. The Proxy writes the
 * interface token and both maps into a Parcel and transacts code 1. Stub.onTransact checks the
 * token, reads the maps back in the same order and calls onSqlCacheLoaded on the implementation.
 */
package com.video.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.video.meta.ClassInfo;

import java.util.Map;

public interface SqlCacheLoadCallback extends IInterface {
    void onSqlCacheLoaded(Map downloadMap, Map retryTimeMap) throws RemoteException;
    
    @ClassInfo({0, 1, 469, 77})
    abstract class Stub extends Binder implements SqlCacheLoadCallback {
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl";
        static final int TRANSACTION_onSqlCacheLoaded = 1;
        
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        
        public static SqlCacheLoadCallback asInterface(IBinder binder) {
            // A null binder yields a null callback rather than a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            // A non-null local interface means a Stub in this process registered itself through
            // attachInterface, so calls skip parceling entirely.
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof SqlCacheLoadCallback) {
                return (SqlCacheLoadCallback) iface;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException if the caller's token differs
                    // from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    ClassLoader cl = this.getClass().getClassLoader();
                    // The maps must be read in the order the Proxy writes them: download map
                    // first, then retry map.
                    Map downloadMap = data.readHashMap(cl);
                    Map retryMap = data.readHashMap(cl);
                    this.onSqlCacheLoaded(downloadMap, retryMap);
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        
        @ClassInfo({0, 1, 469, 1301})
        public static class Proxy implements SqlCacheLoadCallback {
            public IBinder remote;
            // Static, so one fallback is shared by every Proxy; it is consulted only when transact
            // reports the code unhandled.
            public static SqlCacheLoadCallback sDefaultImpl;
            
            public Proxy(IBinder binder) {
                this.remote = binder;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public void onSqlCacheLoaded(Map downloadMap, Map retryMap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(downloadMap);
                    data.writeMap(retryMap);
                    
                    // Flags 0 makes this a synchronous call that blocks until the remote side
                    // replies.
                    boolean success = this.remote.transact(TRANSACTION_onSqlCacheLoaded, 
                                                          data, reply, 0);
                    // If the remote does not handle the code and no fallback is set, execution
                    // continues to readException.
                    if (!success && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSqlCacheLoaded(downloadMap, retryMap);
                        return;
                    }
                    
                    // readException rethrows any exception the remote wrote into the reply; on
                    // success the Stub writes writeNoException.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // writeMap throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
        
        public static SqlCacheLoadCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
