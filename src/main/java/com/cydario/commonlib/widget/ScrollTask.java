package com.cydario.commonlib.widget;

import android.os.Handler;

import java.util.TimerTask;

/**
 * One tick of a wheel's settle animation: run on the wheel's timer, it hands the tick to the
 * wheel's handler on the main thread, as message {@code what}.
 */
public final class ScrollTask extends TimerTask {
    private final Handler handler;
    private final int what;

    public ScrollTask(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage(what));
    }
}
