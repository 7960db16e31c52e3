/*
 * Wraps one of four UpdateManager notification calls as a Runnable, so one class can hand any of
 * them to code that accepts a Runnable, with the choice fixed by kind.
 */
package com.cydario.commonlib.widget.update;

/* Runs one of the download callbacks of the update manager, chosen by kind. */
public final class UpdateManagerDownloadRunnable implements Runnable {
    public final int kind;
    public final UpdateManager manager;

    public UpdateManagerDownloadRunnable(UpdateManager updateManager, int kind) {
        this.kind = kind;
        this.manager = updateManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.notifyPausedOnFailure();
                return;
            case 1:
                this.manager.notifyProgressOnResponse();
                return;
            case 2:
                this.manager.notifyPausedOnResponse();
                return;
            // Kind 3 and any value outside 0 to 2 both end up here and call the after-response
            // pause notification.
            default:
                this.manager.notifyPausedAfterResponse();
                return;
        }
    }
}
