/*
 * Renders image-like chat messages: a thumbnail, an optional caption, an upload progress overlay
 * for outgoing messages and a hidden placeholder for burn-after-reading messages. bindContentView
 * reads the BaseFileAttachment, sets the caption, then calls refreshStatus. refreshStatus picks
 * the progress and hide/show state and ends in loadImage, which delegates to the abstract
 * thumbFromSourceFile that subclasses implement, usually through loadThumbnailImage.
 * inflateContentView must run before binding, because every later method uses the views it looks
 * up. msgAttachment is set during binding and checked by refreshStatus and loadImage.
 */
package com.cydario.main.viewholder;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.BaseFileAttachment;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.base.constant.IMMessage;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.baselib.other.StringExtKt;
import com.cydario.commonlib.config.router.RouterCommonKt;
import com.cydario.commonlib.uikit.model.WatchImageOption;
import com.cydario.commonlib.uikit.view.MsgThumbImageView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.widget.MsgImageLinearLayout;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    // 图片显示控件
    protected MsgThumbImageView thumbnail;

    // 进度条Label
    protected TextView progressLabel;

    // 进度条遮罩
    protected View progressCover;

    // 文件消息内容
    protected BaseFileAttachment msgAttachment;

    // 阅后即焚的显示内容
    private MsgImageLinearLayout imageContentShow;
    /**
     * msgContentShow holds the real content and msgContentHide the placeholder; refreshStatus and
     * onBurnListener each leave exactly one of them visible.
     */
    private FrameLayout msgContentShow;
    private TextView msgContentHide;

    protected TextView tvMessage;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // Without a BaseFileAttachment the method returns before the caption or status is set, so
        // the views keep whatever a previous bind left in them.
        msgAttachment = getAttachment(BaseFileAttachment.class);
        if (msgAttachment == null) {
            return;
        }

        setMessageContent(msgAttachment.getMessage());
        // 图片
        refreshStatus();
    }

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = findViewById(R.id.message_item_thumb_progress_text);
        msgContentShow = findViewById(R.id.msgContentShow);
        imageContentShow = findViewById(R.id.imageContentShow);
        msgContentHide = findViewById(R.id.msgContentHide);
        tvMessage = findViewById(R.id.tvMessage);
    }

    @Override
    public void refreshStatus() {
        // Received messages never show upload progress; only outgoing messages with an attachment
        // consult the message status.
        imageContentShow.setReceivedMessage(isReceivedMessage());
        if (isReceivedMessage()) {
            progressCover.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressLabel.setVisibility(View.GONE);
        } else {
            if (msgAttachment != null) {
                MsgStatusEnum status = message.getMsgStatus();
                if (status == MsgStatusEnum.uploading) {
                    // 上传中
                    progressCover.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressLabel.setVisibility(View.GONE);

                    // The percentage comes from the adapter's positions map keyed by message uuid;
                    // a missing entry becomes 0, so an upload with no reported progress formats as
                    // zero.
                    progressLabel.setText(StringExtKt.getPercentString(
                            getMsgAdapter().positions.get(message.getUuid())
                            == null ?
                                    (float) 0 :
                                    getMsgAdapter().positions.get(message.getUuid())
                    ));
                } else {
                    progressCover.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    progressLabel.setVisibility(View.GONE);
                }
            }
        }

        // A hidden burn-after-reading message shows only the placeholder, and the image is not
        // loaded until onBurnListener reveals it.
        if (isHideMessage()) { //阅后即焚
            msgContentShow.setVisibility(View.GONE);
            msgContentHide.setVisibility(View.VISIBLE);
        } else {
            // When the burn timer should start, onBurnListener runs before the content is shown;
            // the override below also reveals the content and loads the image.
            if (isSecretStartTimer()) {//启动计时
                onBurnListener();
            }
            msgContentShow.setVisibility(View.VISIBLE);
            msgContentHide.setVisibility(View.GONE);
            loadImage();
        }
    }

    public void loadImage() {
        if (msgAttachment == null) {
            return;
        }
        thumbFromSourceFile(thumbnail, message);
    }

    @Override
    public void onItemClick() {
        // A hidden burn message is revealed on click instead of opening the image viewer.
        if (isHideMessage()) { //阅后即焚
            onBurnListener();
            return;
        }

        // Saving is offered only outside record-only containers and never for emotion messages;
        // when it is allowed the viewer option gets type 2, otherwise it keeps its default type.
        boolean enableSave = !container.getRecordOnly() &&
                message.getMsgType() != MsgTypeEnum.emotion;
        //浏览原图
        WatchImageOption option = new WatchImageOption();
        option.setMessage(message.clone(true));
        if (enableSave) {
            option.setType(2);
        }
        RouterCommonKt.startWatchImage(option);
    }

    public abstract void thumbFromSourceFile(MsgThumbImageView thumbnail, IMMessage message);

    public void loadThumbnailImage(MsgThumbImageView thumb, Uri uri, IMMessage message) {
        // A Uri whose path ends in .mp4 is not loaded as an image, and the error drawable is shown
        // instead. Any other Uri, null included, goes to loadAsUrl, and message must be a
        // ChatMessage or the cast throws ClassCastException.
        if (uri != null && uri.getPath() != null && uri.getPath().endsWith(".mp4")) {
            thumb.loadAsResource(com.cydario.commonlib.R.drawable.nim_image_error);
        } else {
            thumb.loadAsUrl(uri, (ChatMessage) message);
        }
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
        msgContentShow.setVisibility(View.VISIBLE);
        msgContentHide.setVisibility(View.GONE);
        loadImage();
    }

    @Override
    public int rightBackground() {
        MsgAttachment msgAttachment = message.getAttachment();
        // The normal bubble is used only when the attachment carries caption text; an image
        // without a caption sits on a transparent background, and leftBackground applies the same
        // rule.
        if (msgAttachment instanceof BaseFileAttachment
                && !TextUtils.isEmpty(((BaseFileAttachment) msgAttachment).getMessage())) {
            return super.rightBackground();
        } else {
            return com.cydario.baselib.R.color.transparent;
        }
    }

    @Override
    public int leftBackground() {
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof BaseFileAttachment
                && !TextUtils.isEmpty(((BaseFileAttachment) msgAttachment).getMessage())) {
            return super.leftBackground();
        } else {
            return com.cydario.baselib.R.color.transparent;
        }
    }

    public void setMessageContent(String content) {
        // A null or empty caption hides the caption view entirely.
        if (TextUtils.isEmpty(content)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(content);
            UIKitImpl instance = UIKitImpl.INSTANCE;
            // Caption size follows the global chat text weight and is applied in pixels.
            float textSize = instance.getWeightFontSize(instance.getChatTextWeight());
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            UserElement userElement = getUserElement();
            // A custom font colour from the user element overrides the direction-based default;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (TextUtils.isEmpty(userElement.getFontColor())) {
                tvMessage.setTextColor(instance.getMessageTextColor(isReceivedMessage()));
            } else {
                tvMessage.setTextColor(Color.parseColor(userElement.getFontColor()));
            }
        }
    }
}
