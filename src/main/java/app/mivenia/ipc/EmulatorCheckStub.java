/*
 * Serves a Binder interface to remote callers, with onTransact dispatching each transaction code
 * either to a detection call or to a service shutdown. Code 2 casts the stub to
 * EmulatorCheckHolder, so any concrete subclass must be that type or the call fails with a
 * ClassCastException.
 */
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
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 returns the emulator check as 1 or 0. Code 2 stops the service and posts a task
        // 500 ms later. INTERFACE_TRANSACTION is Binder's interface query, which is answered with the
        // descriptor.
        if (code != 1) {
            if (code != 2) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    // Codes other than 1, 2 and the interface query go to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.snail.antifake.IEmulatorCheck");
                return true;
            }
            // A parcel whose interface token does not match the descriptor makes enforceInterface
            // throw before any action is taken, for both code 1 and code 2.
            data.enforceInterface("com.snail.antifake.IEmulatorCheck");
            // The stub holds no service reference of its own and reaches the service only through
            // this downcast.
            EmulatorCheckHolder emulatorCheckHolder = (EmulatorCheckHolder) this;
            emulatorCheckHolder.service.stopSelf();
            emulatorCheckHolder.service.b.postDelayed(new u0_2(emulatorCheckHolder, 10), 500L);
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("com.snail.antifake.IEmulatorCheck");
        boolean isEmulator = EmulatorDetectUtil.a();
        // The status header has to be written before the payload, because the caller reads the
        // exception state before the int.
        reply.writeNoException();
        reply.writeInt(isEmulator ? 1 : 0);
        return true;
    }
}
