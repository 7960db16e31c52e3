package app.mivenia.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amap.api.col.util.u0_2;
import com.snail.antifake.jni.EmulatorDetectUtil;

import emulatorcheck.EmulatorCheckHolder;

public abstract class EmulatorCheckStub extends Binder implements IInterface {

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 returns the emulator check as 1 or 0. Code 2 stops the service and posts a task
        // 500 ms later. 1598968902 is Binder's interface query, which is answered with the
        // descriptor.
        if (i != 1) {
            if (i != 2) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("com.snail.antifake.IEmulatorCheck");
                return true;
            }
            // The caller must have written the same interface descriptor, or enforceInterface
            // throws.
            parcel.enforceInterface("com.snail.antifake.IEmulatorCheck");
            // This cast assumes that every subclass is EmulatorCheckHolder.
            EmulatorCheckHolder emulatorCheckHolder = (EmulatorCheckHolder) this;
            emulatorCheckHolder.service.stopSelf();
            emulatorCheckHolder.service.b.postDelayed(new u0_2(emulatorCheckHolder, 10), 500L);
            parcel2.writeNoException();
            return true;
        }
        parcel.enforceInterface("com.snail.antifake.IEmulatorCheck");
        boolean isEmulator = EmulatorDetectUtil.a();
        // The exception status is written before the result, so the proxy must read them in that
        // order.
        parcel2.writeNoException();
        parcel2.writeInt(isEmulator ? 1 : 0);
        return true;
    }
}
