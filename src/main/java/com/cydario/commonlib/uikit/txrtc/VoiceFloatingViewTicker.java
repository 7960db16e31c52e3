/*
 * A Runnable that reschedules itself: each run posts a new instance on the voice bubble's
 * main-looper handler, so the chain started in TXVoiceFloatingView's constructor continues every
 * second, and the limit check reads TRTCManager's shared call state each time.
 */
package com.cydario.commonlib.uikit.txrtc;

import com.cydario.commonlib.helper.ext.ConfigExtKt;
import com.cydario.commonlib.helper.logger.LogUtilBase;

/**
 * Redraws the floating view every second and hangs up a one-to-one call
 * once it exceeds the configured maximum duration.
 */
public final class VoiceFloatingViewTicker implements Runnable {
    public final TXVoiceFloatingView view;

    public VoiceFloatingViewTicker(TXVoiceFloatingView tXVoiceFloatingView) {
        this.view = tXVoiceFloatingView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TXVoiceFloatingView view = this.view;
        view.invalidate();
        view.handler.postDelayed(new VoiceFloatingViewTicker(view), 1000L);
        // Group calls skip the limit. The test is strictly greater, so with a limit of 600 the
        // hang-up fires on the first tick that reads 601 or more.
        if (!TRTCManager.Companion.getInstance().isGroupCall()
                && TRTCManager.Companion.getInstance().getDuration() > ConfigExtKt.getCallDuration()) {
            LogUtilBase.INSTANCE.w("-----已到达通话最大时长-----");
            TRTCManager.Companion.getInstance().hangUp();
            // The added flag guards removeView and is cleared here, so the bubble's tap path does
            // not remove it again.
            if (view.added) {
                view.windowManager.removeView(view);
                view.added = false;
            }
        }
    }
}
