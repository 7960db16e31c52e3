/*
 * A hold-to-record voice button. Presses on the play icon call RecordManager to start, stop or
 * discard a recording. As a RecordStateListener, the view turns the manager's callbacks into UI:
 * elapsed mm:ss text, wave animations, a cancel look and short vibrations. The touch handler and
 * the callbacks share three flags. ready means the finger is down, recording runs from
 * onRecordStart until the recording ends, and timeUpdatePaused means the finger is over the cancel
 * zone. Results go on to recordListener. setRecordManager must be called before the first touch,
 * and recordListener must be set before a recording starts, because both are used there without
 * null checks.
 */
package com.cydario.main.widget.record;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import c6.RecordManager;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.record.RecordStateListener;
import com.cydario.baselib.BaseApp;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.helper.logger.ToastExtKt;
import com.cydario.main.R;

import selectverify.SelectVerifyClickListener;

public class RecordVoiceView extends LinearLayout implements RecordStateListener {
    public static final int DEFAULT_STATE = 0;
    public LinearLayout timeLayout;
    public ImageView leftVoiceView;
    public ImageView rightVoiceView;
    public TextView timeText;
    public ImageView cancelView;
    public ImageView playView;
    public TextView btnText;
    /**
     * True while the finger is over the cancel zone. The time text then keeps the cancel tip, but
     * elapsedTime still advances.
     */
    public boolean timeUpdatePaused = false;
    /**
     * Must be set before the first touch; its listener field is cleared when the view detaches.
     */
    public RecordManager recordManager;
    /**
     * Receives the start, finish and end of each recording.
     */
    public SelectVerifyClickListener recordListener;
    /**
     * True from touch down until up or cancel. onRecordStart switches to the recording look only
     * while this is true.
     */
    public boolean ready = false;
    /**
     * Set in onRecordStart and cleared when the recording finishes, stops or reaches the time
     * limit. It gates the cancel-look switch and the error toast.
     */
    public boolean recording = false;
    /**
     * Last formatted time, kept so that setCancelState(false) can put it back in place of the
     * cancel tip.
     */
    public String elapsedTime = "00:00";

    public RecordVoiceView(@NonNull Context context) {
        this(context, null);
    }

    public RecordVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's children to this view. They are looked up in onFinishInflate,
        // which the framework calls when this view is itself inflated from XML.
        inflater.inflate(R.layout.nim_record_voice_layout,this);
    }

    public void setRecordManager(RecordManager recordManager) {
        this.recordManager = recordManager;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        timeLayout = findViewById(R.id.timeLayout);
        leftVoiceView = findViewById(R.id.ivLeftVoice);
        rightVoiceView = findViewById(R.id.ivRightVoice);
        timeText = findViewById(R.id.tvTime);
        cancelView = findViewById(R.id.ivCancel);
        playView = findViewById(R.id.ivPlay);
        btnText = findViewById(R.id.tvBtnText);
        // Touches on the play button are handed to onPlayTouch (TouchDispatchListener's type 4).
        playView.setOnTouchListener(this::onPlayTouch);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (recordManager != null) {
            // Done before super so that the manager no longer holds this view as its listener once
            // it is detached.
            recordManager.listener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Returns the prompt label that is shown while no recording is in progress.
     */
    public TextView getAudioRecord() {
        return btnText;
    }

    /**
     * 录音回调
     */
    @Override
    public final void onRecordStarting() {
    }

    @Override
    public final void onRecordFinish(String txFormat, long time) {
        LogUtilBase.INSTANCE.v("录制成功:" + txFormat);
        // Cleared before forwarding. Here the listener is optional, unlike in the other callbacks.
        recording = false;
        if (recordListener != null) {
            recordListener.onRecordFinish(txFormat, time);
        }
    }

    @Override
    public final void onRecordCancel() {
        recordListener.onRecordEnd();
    }

    @Override
    public final void onRecordVolumeChange(int volume) {
    }

    @Override
    public final void onRecordStart() {
        // The flag and the time are reset even when the finger has already lifted. The UI below
        // changes only while ready is still true.
        recording = true;
        elapsedTime = "00:00";
        if (!ready) {
            return;
        }
        // Because elapsedTime was just reset, this restores the grey look with "00:00" showing.
        setCancelState(false);
        btnText.setVisibility(View.GONE);
        cancelView.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        // Both wave backgrounds must be AnimationDrawables, or these casts throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) leftVoiceView.getBackground();
        animationDrawable.start();
        AnimationDrawable animationDrawable1 = (AnimationDrawable) rightVoiceView.getBackground();
        animationDrawable1.start();
        recordListener.onRecordStart();
    }

    @Override
    public final void onRecordError() {
        // 录音出现异常时通知录音结束并提示
        if (recording) {
            // Reported only during a recording, so an error after a stop or cancel shows nothing.
            recordListener.onRecordEnd();
            ToastExtKt.toast(getContext(), R.string.recording_error, Toast.LENGTH_SHORT);
        }

    }

    // 录音时间变化回调
    @Override
    public final void onRecordTimeChange(int cnt) {
        // cnt is formatted as seconds. For example, cnt 75 gives minute 1 and second 15, which
        // becomes "01:15". cnt 6000 gives "100:00", since only one-digit parts get a leading zero.
        int minute = cnt / 60;
        int second = cnt % 60;
        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);
        String space = "0";
        if (minuteStr.length() == 1) {
            minuteStr = space + minute;
        }
        String symbol = ":";
        if (secondStr.length() == 1) {
            secondStr = space + second;
        }
        String spaceTime = minuteStr + symbol + secondStr;
        this.elapsedTime = spaceTime;
        // While paused, the cancel tip stays on screen, but elapsedTime is still updated for the
        // later restore.
        if (!timeUpdatePaused) {
            timeText.setText(spaceTime);
        }
        if (recordManager != null && recording) {
            // When the configured maximum is reached, the recording stops on its own. recording is
            // cleared first so that later ticks do not stop it again.
            if (cnt >= UIKitImpl.INSTANCE.getAudioRecordMaxTime()) {
                recording = false;
                recordManager.stopRecord();
                resetState();
                // Vibrator pattern: wait 200 ms, then vibrate 100 ms. A repeat index of -1 plays
                // it once.
                long[] pattern = {200, 100};
                Vibrator vibrator = (Vibrator) BaseApp.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    // 录音时间太短回调
    @Override
    public final void onRecordTooShoot() {
        // A recording that is too short is released rather than stopped, and the listener is only
        // told that it ended.
        recordManager.release();
        recordListener.onRecordEnd();
        ToastExtKt.toast(getContext(), R.string.tip_record_time_too_short, Toast.LENGTH_SHORT);
    }

    /**
     * Called when the touch ends. cancel tells whether the finger lifted inside the cancel zone.
     * In either case the view returns to its idle look and both wave animations stop.
     */
    public final void stopRecording(boolean cancel) {
        recording = false;
        if (cancel) {
            recordManager.release();
        } else {
            recordManager.stopRecord();
        }
        btnText.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.INVISIBLE);
        timeLayout.setVisibility(View.INVISIBLE);
        playView.setImageResource(R.mipmap.nim_record_voice_anzhu);
        cancelView.setImageResource(R.mipmap.nim_record_voice_quxiaohuise);

        // 停止播动画
        AnimationDrawable animationDrawable = (AnimationDrawable) leftVoiceView.getBackground();
        animationDrawable.stop();
        AnimationDrawable animationDrawable1 = (AnimationDrawable) rightVoiceView.getBackground();
        animationDrawable1.stop();
    }

    /**
     * Clears all four flags and sets the idle button image. It does not call recordManager or stop
     * the animations.
     */
    public final void resetState() {
        String rst = "00:00";
        elapsedTime = rst;
        timeUpdatePaused = false;
        ready = false;
        recording = false;
        playView.setImageResource(R.mipmap.nim_record_voice_anzhu);
        elapsedTime = rst;
        timeUpdatePaused = false;
        ready = false;
        recording = false;

        // Only the visibility changes are guarded, so they are skipped if the child views were
        // never looked up.
        if (btnText != null) {
            btnText.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.INVISIBLE);
            timeLayout.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * The play button's touches (TouchDispatchListener's type 4, in this view's names): down starts
     * the recording, a move across the cancel icon's right edge switches the cancel look, and up or
     * cancel ends the recording, discarding it when the touch ended left of that edge.
     */
    final boolean onPlayTouch(View view, MotionEvent event) {
        // Recording starts on down. The recording look appears later, in onRecordStart, because
        // ready is now true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordManager.startRecord();
            timeUpdatePaused = false;
            playView.setImageResource(R.mipmap.nim_record_voice_yianzhu);
            ready = true;
        } else if (event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                ready = true;
                int[] location = new int[2];
                cancelView.getLocationOnScreen(location);
                // The cancel zone is everything left of the cancel icon's right edge on screen.
                // For example, with the icon at x 40 and width 60, the edge is 100, so raw x 80 is
                // inside and 120 is not.
                boolean inside = event.getRawX() < cancelView.getWidth() + location[0];
                // The state flips only on a crossing, so the vibration in setCancelState fires
                // once each time the finger enters the zone.
                if (recording && timeUpdatePaused != inside) {
                    timeUpdatePaused = inside;
                    setCancelState(inside);
                }
            }
        } else {
            ready = false;
            int[] location = new int[2];
            cancelView.getLocationOnScreen(location);
            // The same edge test decides between discarding and keeping the recording.
            stopRecording(event.getRawX() < cancelView.getWidth() + location[0]);
        }
        // Returning false lets the view's own onTouchEvent also see the event. Later move and up
        // events arrive only if that chain accepts the down.
        return false;
    }

    /**
     * 切换取消录音状态的显示
     *
     * @param cancelState true 取消录音
     */
    public final void setCancelState(boolean cancelState) {
        // The cancel look swaps in red text, a red cancel icon and a grey play icon, and vibrates
        // once.
        if (cancelState) {
            timeText.setText(R.string.recording_cancel_tip);
            timeText.setTextColor(ContextCompat.getColor(this.getContext(), com.cydario.baselib.R.color.red));
            cancelView.setImageResource(R.mipmap.nim_record_voice_quxiaohongse);
            playView.setImageResource(R.mipmap.nim_record_voice_anzhuhuise);
            long[] pattern = {200, 100};
            Vibrator vibrator = (Vibrator) BaseApp.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(pattern, -1);
        } else {
            // Leaving the zone restores the grey icon and the pressed play image, and puts back
            // the time that has been kept up meanwhile.
            cancelView.setImageResource(R.mipmap.nim_record_voice_quxiaohuise);
            timeText.setTextColor(ContextCompat.getColor(this.getContext(), com.cydario.commonlib.R.color.color_666666));
            timeText.setText(elapsedTime);
            playView.setImageResource(R.mipmap.nim_record_voice_yianzhu);
        }
    }
}
