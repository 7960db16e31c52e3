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
        int i = this.kind;
        UpdateManager updateManager = this.manager;
        // Kinds 0, 1 and 2 each pick a specific callback. Any other value, including negatives,
        // runs notifyPausedAfterResponse.
        switch (i) {
            case 0:
                updateManager.notifyPausedOnFailure();
                return;
            case 1:
                updateManager.notifyProgressOnResponse();
                return;
            case 2:
                updateManager.notifyPausedOnResponse();
                return;
            default:
                updateManager.notifyPausedAfterResponse();
                return;
        }
    }
}
