/*
 * Carries one record-state event to the listener held by a RecordManager, as a Runnable meant to
 * be run later. The listener is read when run executes rather than when the notifier is built, so
 * a listener set or cleared in between is the one that counts. A null listener turns the event
 * into a no-op.
 */
package c6;

import com.velretia.socket.uikit.record.RecordStateListener;

public final class RecordStateNotifier implements Runnable {

    public final int eventType;
    public final RecordManager recordManager;

    public RecordStateNotifier(RecordManager rM, int eType) {
        eventType = eType;
        recordManager = rM;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 map to starting, too short, start and cancel. Any other code, for example 4
        // or -1, reports an error.
        switch (eventType) {
            case 0:

                RecordStateListener listen = recordManager.listener;
                if (listen != null) {
                    listen.onRecordStarting();
                }
                break;

            case 1:

                RecordStateListener listener1 = recordManager.listener;
                if (listener1 != null) {
                    listener1.onRecordTooShoot();
                }
                break;

            case 2:
                RecordStateListener listener = recordManager.listener;
                if (listener != null) {
                    listener.onRecordStart();
                }
                break;

            case 3:
                RecordStateListener listener3 = recordManager.listener;
                if (listener3 != null) {
                    listener3.onRecordCancel();
                }
                break;

            default:

                RecordStateListener listener2 = recordManager.listener;
                if (listener2 != null) {
                    listener2.onRecordError();
                }
                break;
        }
    }
}
