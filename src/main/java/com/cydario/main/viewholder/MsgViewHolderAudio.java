/*
 * Renders a voice-message chat row and drives its playback, speaker choice and transcript area.
 * inflateContentView looks up the views and takes the shared AudioControl instance and the
 * proximity sensor. bindContentView then styles the bubble, sets the read, send and transcript
 * state, and syncs the play or pause icon with whatever the shared player is doing. A row click
 * downloads the clip when no local file exists; otherwise it starts the shared player with this
 * row's listener. The horn button and proximity readings switch the player between stream type 0,
 * shown with the earpiece icon, and 3, shown with the speaker icon.
 */
package com.cydario.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretia.socket.common.FileCache;
import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.AudioAttachment;
import com.velretia.socket.utils.DownloadManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.base.constant.IMMessage;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.NinePathExtKt;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.helper.logger.ToastExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.utils.DensityUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import audio.AudioControl;
import playback.AudioPlayListener;
import playback.AudioPlayable;

/**
 * 语音消息显示项
 * 
 */
public class MsgViewHolderAudio extends MsgViewHolderBase implements SensorEventListener {

    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;
    private ImageView hornView;
    private TextView durationLabel;
    private View containerView;
    private ImageView animationView;
    private AudioControl audioControl;
    /**
     * Transcript progress animation; startTransText sets it, and each updateTransTextLayout call
     * stops it and nulls it first.
     */
    private AnimationDrawable animation;
    private SensorManager _sensorManager = null;
    private Sensor mProximiny = null; // 距离感应器
    /**
     * Last proximity reading, written by onSensorChanged.
     */
    private float f_proximiny = 0f;

    private ImageView ivPlayer;
    // whether the transcript area was asked for (a transcription, not a plain play)
    private boolean showTrans;

    public MsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Order matters here: layoutByDirection always puts the speaker icon on hornView, so the
     * stream-type check runs last to show the icon that matches the shared player.
     */
    @Override
    public void bindContentView() {
        layoutByDirection();
        refreshStatus();
        controlPlaying();
        if (audioControl.getStreamType() == 0) {
            setFillColor(com.cydario.commonlib.R.drawable.chat_ico_voice_earpiece, hornView);
        } else {
            setFillColor(com.cydario.commonlib.R.drawable.chat_ico_voice_speaker, hornView);
        }
        hornView.setOnClickListener(this::onHornClick);
    }

    private void controlPlaying() {
        // Tags the label with this message's uuid; isTheSame compares against it to tell whether
        // this reused view still shows a given message.
        durationLabel.setTag(message.getUuid());
        // 刷新语音播放界面
        if (isMessagePlaying(audioControl, message)) {
            audioControl.setPlayListener(onPlayListener);
            play();
        } else {
            // Clears the player's listener only when it is this row's own, so a recycled row now
            // showing another message leaves another row's listener in place.
            if (onPlayListener.equals(audioControl.getPlayListener())) {
                audioControl.setPlayListener(null);
            }
            // When not playing, the label shows 0:00 against the full length and the play icon is
            // restored.
            updateTime(0);
            stop();
        }
    }

    /**
     * Downloads the clip to the audio cache file for the message's session, with
     * AudioDownloadCallback receiving the result; a missing or non-audio attachment is ignored.
     */
    private void downloadAudio(IMMessage msg) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null || !(attachment instanceof AudioAttachment)) {
            return;
        }
        final AudioAttachment audio = (AudioAttachment) attachment;
        File mp3 = FileCache.INSTANCE.getAudioFile(msg.getSessionId());
        DownloadManager.getInstance().download((ChatMessage) msg, audio.getUrl(), mp3.getPath(), new AudioDownloadCallback(audio));
    }

    /**
     * True only when the shared player is playing, its current item is an AudioPlayable, that
     * item's message is non-null, and it isTheSame as the given message; the same nested
     * expression is evaluated once for the null test and again for the comparison.
     */
    public boolean isMessagePlaying(AudioControl audioControl, IMMessage message) {
        return (audioControl.isPlaying() && audioControl.getCurrentPlayable() instanceof AudioPlayable
                ? ((AudioPlayable) audioControl.getCurrentPlayable()).getMessage() : null) != null
                && (audioControl.isPlaying() && audioControl.getCurrentPlayable() instanceof AudioPlayable
                        ? ((AudioPlayable) audioControl.getCurrentPlayable()).getMessage() : null).isTheSame(message);
    }

    // 动画
    private void endPlayAnim() {
        setFillColor(com.cydario.commonlib.R.drawable.ic_chat_ico_voice_play, ivPlayer);
    }

    /**
     * Width grows from the minimum toward the maximum by 2/π·atan(ms/10), then 15dp is taken off.
     * With a 1080px screen the edges are 648 and 202: 10 ms gives atan(1)=π/4, half the span, so
     * 202+223=425, and 2000 ms gives about 646, so most clips sit near the maximum. Zero or
     * negative durations give the minimum, durations past audioRecordMaxTime give the maximum, and
     * the clamp keeps the value in range before the subtraction.
     */
    private int calculateBubbleWidth(long milliseconds, int audioRecordMaxTime) {
        // 宽度在最小和最大值之间按反正切曲线增长
        int bubbleMaxEdge = getAudioMaxEdge();
        int bubbleMinEdge = getAudioMinEdge();
        double radian;
        int bubbleWidth;
        if (milliseconds <= 0) {
            bubbleWidth = bubbleMinEdge;
        } else if (milliseconds > 0 && milliseconds <= audioRecordMaxTime) {
            radian = Math.atan(milliseconds / 10.0);
            bubbleWidth = (int) (bubbleMinEdge + (2 / Math.PI) * (bubbleMaxEdge - bubbleMinEdge) * radian);
        } else {
            bubbleWidth = bubbleMaxEdge;
        }
        if (bubbleWidth < bubbleMinEdge) {
            bubbleWidth = bubbleMinEdge;
        } else if (bubbleWidth > bubbleMaxEdge) {
            bubbleWidth = bubbleMaxEdge;
        }
        return bubbleWidth - DensityExtKt.dip2px(15);
    }

    /**
     * 60% of the stored screen width, truncated; 1080px gives 648.
     */
    public static int getAudioMaxEdge() {
        return (int) (DensityUtils.screenWidth * 0.6);
    }

    /**
     * 18.75% of the stored screen width, truncated; 1080px gives 202.
     */
    public static int getAudioMinEdge() {
        return (int) (DensityUtils.screenWidth * 0.1875);
    }

    /**
     * Attachment time is multiplied by 1000 and truncated, so 3.5 gives 3500 ms; no audio
     * attachment gives 0.
     */
    private long getAudioTime(){
        AudioAttachment audioAttachment = getAttachment(AudioAttachment.class);

        if (audioAttachment == null){
            return 0L;
        }
        return (long) (audioAttachment.getTime()*1000.0);
    }

    /**
     * Formats as minutes:seconds, with seconds padded to two digits and minutes unpadded: 75000 ms
     * becomes 1:15, 5000 ms becomes 0:05, and 725000 ms becomes 12:05.
     */
    private String getTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        StringBuffer sb = new StringBuffer();
        sb.append(seconds / 60).append(":");
        long b = seconds % 60;
        String str = b + "";
        if (str.length() == 1) {
            sb.append("0" + b);
        } else {
            sb.append(b);
        }

        return sb.toString();
    }

    /**
     * Puts the animation-list drawable on the playing view and tints it with the user's font
     * colour in SRC_IN mode; without a colour, any earlier tint is cleared, since views are
     * reused.
     */
    private void initPlayAnim() {
        UserElement userElement = getUserElement();
        setFillColor(com.cydario.commonlib.R.drawable.ic_nim_audio_animation_list,animationView);
        if (!TextUtils.isEmpty(userElement.getFontColor())) {
            animationView.setColorFilter(Color.parseColor(userElement.getFontColor()), PorterDuff.Mode.SRC_IN);
        }else {
            animationView.clearColorFilter();
        }
    }

    /**
     * Matches only a non-empty id equal to the uuid tag set in controlPlaying; with no label or
     * tag, the comparison is against an empty string and so fails.
     */
    boolean isTheSame(String data) {
        String messageId = (durationLabel != null && durationLabel.getTag() != null) ? durationLabel.getTag().toString() : "";
        if (!TextUtils.isEmpty(data) && data.equals(messageId)) {
            return true;
        }
        return false;
    }

    /* 切换听筒/扬声器播放模式 */
    private void onHornClick(View view) {
        // Toggles the shared player: 0 becomes 3, and any other value becomes 0. The choice lives
        // in the shared AudioControl, so the whole list is refreshed and every row redraws its
        // horn icon in bindContentView.
        if (audioControl.getStreamType() == 0) {
            audioControl.setStreamType(3);
            ToastExtKt.toastIcon(context,"扬声器播放",0,com.cydario.commonlib.R.drawable.toast_ico_voice_speaker);
        } else {
            audioControl.setStreamType(0);
            ToastExtKt.toastIcon(context,"切换听筒播放模式\n请贴近手机聆听",0,com.cydario.commonlib.R.drawable.toast_ico_voice_earpiece);
        }
        adapter.notifyDataSetChanged();
    }

    /* 语音点击转文本 */
    private void onTransTextClick(View view) {
        startTransText();
    }

    /**
     * Only swaps in the pause icon; playback itself is started in setPlayNext.
     */
    void play() {
        setFillColor(com.cydario.commonlib.R.drawable.ic_chat_ico_voice_pause,ivPlayer);
    }

    /**
     * Adds 30dp on top of the 15dp taken off in calculateBubbleWidth, leaving the container 15dp
     * wider than the curve value.
     */
    private void setAudioBubbleWidth(long milliseconds) {
        int bubbleWidth = calculateBubbleWidth(milliseconds, UIKitImpl.INSTANCE.getAudioRecordMaxTime());
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.width = bubbleWidth + DensityExtKt.dip2px(30);
        containerView.setLayoutParams(layoutParams);
    }

    /**
     * Listener handed to the shared player when this row plays; controlPlaying and refreshStatus
     * reattach it so the player reports to this row.
     */
    private AudioPlayListener onPlayListener = new AudioPlayerListener(this);

    private void setPlayNext(boolean showTrans) {
        MsgStatusEnum status = message.getMsgStatus();
        // Stored so updateTransTextLayout knows whether the transcript area was requested;
        // onItemClick passes false for a plain play.
        this.showTrans = showTrans;
        // The shared player plays this clip only (it has no play-next settings).
        audioControl.play((ChatMessage) message, onPlayListener);
    }

    void stop() {
        // Drops this holder as proximity listener, stops a running animation on ivAudioProgress,
        // and restores the play icon.
        if (_sensorManager != null) {
            _sensorManager.unregisterListener(this);
        }
        if (ivAudioProgress.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivAudioProgress.getBackground()).stop();
        }

        endPlayAnim();
    }

    /**
     * Shows current/total, so 65000 ms into a 90 s clip reads 1:05/1:30, and a negative current
     * shows 0:00/total; failures are logged, not thrown.
     */
    void updateTime(long milliseconds) {
        try {
            String totalSize = getTime(getAudioTime());
            if (milliseconds >= 0) {
                String currSize = getTime(milliseconds);
                durationLabel.setText(currSize + "/" + totalSize);
            } else {
                durationLabel.setText("0:00/" + totalSize);
            }
        } catch (Exception e) {
            LogUtilBase.INSTANCE.w(e);
        }
    }

    /**
     * Stops any transcript progress animation first. If transcription was requested or
     * isBurnChange is set, the area is shown: state 1 shows the text and hides the progress, the
     * unread dot and the transcribe button, while any other state, null included, shows the
     * failure icon and message.
     */
    void updateTransTextLayout(boolean isBurnChange) {
        try {
            if (animation != null) {
                animation.stop();
                animation = null;
            }
            AudioAttachment audioAttachment = getAttachment(AudioAttachment.class);
            if (audioAttachment == null) {
                return;
            }
            if (!showTrans && !isBurnChange) {
                return;
            }
            transTextLayout.setVisibility(View.VISIBLE);
            if (audioAttachment.getState() != null && audioAttachment.getState() == 1) {
                tvAudioText.setText(audioAttachment.getContent());
                ivAudioProgress.setVisibility(View.GONE);
                unreadIndicator.setVisibility(View.GONE);
                tvTransText.setVisibility(View.GONE);
            } else {
                ivAudioProgress.setBackgroundResource(R.drawable.chat_ico_voice_fail);
                tvAudioText.setText("转换失败");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void layoutByDirection() {
        // Clears the previous background first, because the view may come from a row with a
        // different bubble.
        containerView.setBackground(null);
        boolean isReceivedMessage = isReceivedMessage();
        int leftBackground;
        if (isReceivedMessage) {
            leftBackground = UIKitImpl.INSTANCE.getMessageLeftBackground();
        } else {
            // Sent messages never show the unread dot.
            unreadIndicator.setVisibility(View.GONE);
            leftBackground = UIKitImpl.INSTANCE.getMessageRightBackground();
        }
        UserElement userElement = getUserElement();
        setFillColor(com.cydario.commonlib.R.drawable.ic_nim_audio_animation_list,animationView);
        setFillColor(com.cydario.commonlib.R.drawable.ic_chat_ico_voice_play,ivPlayer);
        setFillColor(com.cydario.commonlib.R.drawable.chat_ico_voice_speaker,hornView);
        // A user bubble URL loads a nine-patch background with no padding; otherwise the default
        // resource gets 12dp horizontal and 8dp vertical padding and the skin style is applied
        // afterwards.
        boolean isBubbleAsset = !TextUtils.isEmpty(userElement.getBubbleUrl());
        if (isBubbleAsset) {
            containerView.setPadding(0,0,0,0);
            NinePathExtKt.loadNineBg(containerView,userElement.getBubbleUrl(),leftBackground,isReceivedMessage());
        } else {
            int padding = DensityExtKt.dip2px(4);
            containerView.setPadding(padding*3,padding*2,padding*3,padding*2);
            containerView.setBackgroundResource(leftBackground);
        }
        // Duration text uses the user's font colour when one is set, otherwise the default colour
        // for the message direction.
        if (TextUtils.isEmpty(userElement.getFontColor())) {
            int textColor = UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage());
            durationLabel.setTextColor(textColor);
        }else {
            int textColor = Color.parseColor(userElement.getFontColor());
            durationLabel.setTextColor(textColor);
        }

        if (!isBubbleAsset) {
            setSkinStyle(containerView,null);
        }
    }

    @Override
    public int leftBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_audio;
    }

    @Override
    public void inflateContentView() {
        hornView = findViewById(R.id.message_item_audio_horn);
        durationLabel = findViewById(R.id.message_item_audio_duration);
        containerView = findViewById(R.id.message_item_audio_container);
        animationView = findViewById(R.id.message_item_audio_playing_animation);
        ivPlayer = findViewById(R.id.message_item_audio_player);

        // Clears the image so that no drawable shows until initPlayAnim sets one.
        animationView.setImageResource(0);

        audioControl = AudioControl.getInstance();

        // 获取距离传感器
        _sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // Only looks the proximity sensor up here; stop unregisters this holder as its listener.
        mProximiny = _sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    public void onItemClick() {
        // Nothing happens before inflateContentView has set the shared player.
        if (audioControl == null) {
            return;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null || !(attachment instanceof AudioAttachment)) {
            return;
        }
        final AudioAttachment audio = (AudioAttachment) attachment;
        // With no path or a missing file, the clip is downloaded and this click does not play it.
        if (TextUtils.isEmpty(audio.getPath()) || !new File(audio.getPath()).exists()) {
            downloadAudio(message);
        } else {
            // 阅后即焚事件触发
            if (isBurning()) {
                onBurnListener();
            }
            // Before the first play, the unread dot and transcribe button are hidden at once.
            if (message.getMsgStatus() != MsgStatusEnum.palyed) {
                unreadIndicator.setVisibility(View.GONE);
                tvTransText.setVisibility(View.GONE);
            }
            initPlayAnim();
            setPlayNext(false);
        }
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
    }

    @Override
    public void refreshStatus() {
        try {
            MsgAttachment attachment = message.getAttachment();
            if (attachment == null || !(attachment instanceof AudioAttachment)) {
                return;
            }
            // Checks only that the shared player is playing, not which clip, then shows pause and
            // reattaches this row's listener; otherwise the row is reset to stopped.
            if (message.isPlayerAnim()) {
                if (audioControl.isPlaying()) {
                    initPlayAnim();
                    play();
                    // 重新绑定当前播放器的播放监听
                    audioControl.setPlayListener(onPlayListener);
                } else {
                    stop();
                }
            }
            AudioAttachment audio = (AudioAttachment) attachment;
            MsgStatusEnum msgStatus = message.getMsgStatus();
            // The retry button follows the failed status only when the clip has no local path;
            // with a path, its visibility is left as it was.
            if (TextUtils.isEmpty(audio.getPath())) {
                if (msgStatus == MsgStatusEnum.fail) {
                    alertButton.setVisibility(View.VISIBLE);
                } else {
                    alertButton.setVisibility(View.GONE);
                }
            }
            if (msgStatus == MsgStatusEnum.sending) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            // Received and not yet read: the unread dot and transcribe button show until played. A
            // null transcript state means it was never requested, so the click handler is
            // attached; 1 shows the text, and any other value shows the failure message.
            if (isReceivedMessage() && msgStatus != MsgStatusEnum.read) {

                if (msgStatus != MsgStatusEnum.palyed) {
                    unreadIndicator.setVisibility(View.VISIBLE);
                    if (message.isTranText()) {
                        tvTransText.setVisibility(View.VISIBLE);
                    } else {
                        tvTransText.setVisibility(View.GONE);
                    }
                } else {
                    transTextLayout.setVisibility(View.GONE);
                    unreadIndicator.setVisibility(View.GONE);
                    tvTransText.setVisibility(View.GONE);
                }
                if (audio.getState() == null) {
                    transTextLayout.setVisibility(View.GONE);
                    tvTransText.setOnClickListener(this::onTransTextClick);
                } else if (audio.getState() == 1) {
                    ivAudioProgress.setVisibility(View.GONE);
                    transTextLayout.setVisibility(View.VISIBLE);
                    tvAudioText.setText(audio.getContent());
                } else {
                    tvAudioText.setText("转换失败");
                    ivAudioProgress.setVisibility(View.VISIBLE);
                    ivAudioProgress.setBackgroundResource(R.drawable.chat_ico_voice_fail);
                    transTextLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Sent or read messages show only a finished transcript (state 1) and never offer
                // the transcribe button, so its click handler is removed.
                if (audio.getState() != null && audio.getState() == 1) {
                    transTextLayout.setVisibility(View.VISIBLE);
                    ivAudioProgress.setVisibility(View.GONE);
                    transTextLayout.setVisibility(View.VISIBLE);
                    tvAudioText.setText(audio.getContent());
                } else {
                    transTextLayout.setVisibility(View.GONE);
                }
                unreadIndicator.setVisibility(View.GONE);
                tvTransText.setVisibility(View.GONE);
                tvTransText.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any reading other than the sensor's maximum range counts as near and picks stream 0,
        // matching the earpiece icon; the maximum picks 3.
        f_proximiny = event.values[0];

        if (f_proximiny != mProximiny.getMaximumRange()) {
            // 应当打开听筒模式
            audioControl.setStreamType(0);
        } else {
            // 应当打开扬声器模式
            audioControl.setStreamType(3);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Shows an empty transcript line sized to the chat text weight with a running progress
     * animation, then marks the attachment state 2. Setting showTrans before updateTransTextLayout
     * keeps that call from returning early; it stops the animation just started and, since the
     * state is not 1, shows the failure message. The cast holds because the click handler leading
     * here is set in refreshStatus only after the attachment is checked to be an AudioAttachment.
     */
    public void startTransText() {

        float textSize = UIKitImpl.INSTANCE.getWeightFontSize(UIKitImpl.INSTANCE.getChatTextWeight());
        tvAudioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        transTextLayout.setVisibility(View.VISIBLE);
        tvAudioText.setText("");
        ivAudioProgress.setVisibility(View.VISIBLE);
        ivAudioProgress.setBackgroundResource(R.drawable.main_traans_text_animlist);
        animation = (AnimationDrawable) ivAudioProgress.getBackground();
        animation.start();
        // No speech-to-text engine or service is there to transcribe the clip: the row shows the
        // transcription as failed (state 2).
        showTrans = true;
        ((AudioAttachment) message.getAttachment()).setState(2);
        updateTransTextLayout(false);
    }
}
