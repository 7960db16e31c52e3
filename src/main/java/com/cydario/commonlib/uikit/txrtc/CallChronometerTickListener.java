/*
 * Passes each tick of a call timer Chronometer to CallTXActivity.onTimerTick and keeps no state of
 * its own.
 */
package com.cydario.commonlib.uikit.txrtc;

import android.widget.Chronometer;

public final class CallChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public CallChronometerTickListener() {
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        CallTXActivity.onTimerTick(chronometer);
    }
}
