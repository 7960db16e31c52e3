/*
 * Renders a text chat message in one of several forms: hidden until tapped, an animated emoji
 * image, emoji-rich text, or plain text with link spans, plus an optional translation line.
 * inflateContentView looks up the views and classifies the message body into emojiType. Both
 * bindContentView and layoutByDirection read emojiType to choose between the emoji image and the
 * text bubble. bindContentView sets visibility, text, a progress icon for sending messages in the
 * AI session, auto-reply and mention spans, font size and translation. It finishes with
 * layoutByDirection for the bubble, color, skin and search highlight. startTransText requests a
 * translation of the display text, and onItemClick reveals a hidden received message and starts
 * its burn listener.
 */
package com.cydario.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velretia.socket.uikit.UIKitImpl;
import com.cydario.baselib.BaseApp;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.commonlib.config.EmojiManager;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.NinePathExtKt;
import com.cydario.commonlib.helper.ext.ConfigExtKt;
import com.cydario.commonlib.uikit.http.NIMClient;
import com.cydario.commonlib.uikit.view.MsgThumbImageView;
import com.cydario.commonlib.widget.LinkMovementHelper;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.utils.AnimExtKt;
import com.cydario.main.utils.TextInputHelper;
import com.cydario.main.widget.LinkTextView;

import java.util.HashMap;

public class MsgViewHolderText extends MsgViewHolderBase {

    /**
     * Holds the frame animation started on ivAudioProgress by startTransText.
     */
    AnimationDrawable animation;
    protected LinkTextView bodyTextView;
    protected LinearLayout bodyLayout;
    private TextView msgContentHide;
    protected LinearLayout textLayout;
    private ImageView rightIcon;
    private MsgThumbImageView ivEmoji;

    /**
     * Stays 0 until inflateContentView classifies the body. A value of 1 selects the animated
     * emoji image, 2 selects emoji text built by buildEmojiText, and any other value uses the
     * showEmojiText path.
     */
    private int emojiType = 0;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    /**
     * 用于显示当前的内容区域
     */
    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyLayout = findViewById(R.id.nim_message_body);
        msgContentHide = findViewById(R.id.msgContentHide);
        textLayout = findViewById(R.id.textLayout);
        rightIcon = findViewById(R.id.rightIcon);
        ivEmoji = findViewById(R.id.ivEmoji);

        emojiType = EmojiManager.INSTANCE.getEmojiType(message.getMessage());
    }

    @Override
    public void bindContentView() {
        // For messages from account "104" whose text contains 发言活跃度, link clicks are turned off.
        if (TextUtils.equals(message.getFromAccount(), "104")
                && message.getMessage().contains("发言活跃度")) {
            bodyTextView.setClickLink(false);
        }

        bodyTextView.setOnClickListener(this::onBodyClick);

        // A hidden message shows only the placeholder view; the body becomes visible in
        // onItemClick, and only for received messages.
        if (isHideMessage()) {
            bodyLayout.setVisibility(View.GONE);
            msgContentHide.setVisibility(View.VISIBLE);
        } else {
            bodyLayout.setVisibility(View.VISIBLE);
            msgContentHide.setVisibility(View.GONE);

            // At bind time the burn listener starts only for a visible message whose secret timer
            // check returns true.
            final boolean isSecretMessage = isSecretStartTimer();
            if (isSecretMessage) {
                onBurnListener();
            }
        }

        if (emojiType == 1) {
            textLayout.setVisibility(View.GONE);
            ivEmoji.setVisibility(View.VISIBLE);
            EmojiManager.INSTANCE.loadEmojiGif(ivEmoji, message.getMessage(), message.getUuid());
        } else {
            textLayout.setVisibility(View.VISIBLE);
            ivEmoji.setVisibility(View.GONE);

            // This color may be replaced by the user's font color when layoutByDirection runs at
            // the end of this method.
            bodyTextView.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
            if (isSecretChat()) {
                bodyTextView.setTag(bodyTextView.getId());
            } else {
                bodyTextView.setTag(getUserElement().getFontColor());
            }

            if (emojiType == 2) {
                Context appContext = BaseApp.appContext;
                String displayText = getDisplayText();
                boolean receivedMessage = isReceivedMessage();
                if (bodyTextView != null) {
                    TextInputHelper.applySpannableText(bodyTextView,
                            TextInputHelper.buildEmojiText(appContext, displayText, 0.15F), receivedMessage);
                }
            } else {
                TextInputHelper.showEmojiText(BaseApp.appContext, bodyTextView, getDisplayText(), isReceivedMessage());
            }
        }

        // The small white progress drawable is shown only for received messages in the AI session
        // whose state is still sending; every other message hides the icon.
        if (TextUtils.equals(message.getSessionId(), ConfigExtKt.getAIUserId())
                && isReceivedMessage() && message.getMessageState() == MsgStatusEnum.sending.getStatus())
        {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(com.cydario.commonlib.R.drawable.nim_progress_small_white);
        } else {
            rightIcon.setVisibility(View.GONE);
        }

        // Any exception from span setup is discarded, leaving the text as it was already set.
        try {
            checkOtherLink();
        } catch (Exception e) {
        }

        bodyTextView.setOnLongClickListener(longClickListener);
        UIKitImpl uiUIKitImpl = UIKitImpl.INSTANCE;
        float size = uiUIKitImpl.getWeightFontSize(uiUIKitImpl.getChatTextWeight());
        bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        // A stored translation is shown in the inherited translation views, with the progress
        // animation and tvTransText hidden. Without a translation, the whole translation layout is
        // hidden.
        if (!TextUtils.isEmpty(message.getTranText())) {
            transTextLayout.setVisibility(View.VISIBLE);
            tvAudioText.setText(message.getTranText());
            ivAudioProgress.setVisibility(View.GONE);
            tvTransText.setVisibility(View.GONE);
        } else {
            transTextLayout.setVisibility(View.GONE);
        }

        layoutByDirection();
    }

    private void checkOtherLink() {
        CharSequence text = bodyTextView.getText();
        // Runs only when the auto-reply flag is 1 and the label occurs. The spans run from index
        // to index + 6, the length of [自动回复] in chars; a label at index 0 covers chars 0 to 5.
        if (message.getAutoreply() == 1 && text != null && text.toString().contains("[自动回复]")) {
            int index = text.toString().indexOf("[自动回复]");

            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new AutoReplySpan(this), index, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.cydario.baselib.R.color.themeColor)), index, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodyTextView.setText(style);
        } else {
            // Mention branch: the clickable FriendInfoSpan and the theme color cover the text from
            // the start up to the first space, so "Ann hi" highlights "Ann".
            if (container.isGroupHouseAit()
                    && TextUtils.equals("104", message.getUserId())
                    && message.getAitList() != null) {
                int index = text.toString().indexOf(" ");
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(new FriendInfoSpan(this), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.cydario.baselib.R.color.themeColor)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyTextView.setText(style);
            }
        }

        // Set in both branches so that clickable spans, including any from the text helpers,
        // receive touches.
        bodyTextView.setMovementMethod(LinkMovementHelper.getInstance());
    }

    /**
     * Callback for the search highlight animation. Clearing the container's search uuid makes the
     * check in layoutByDirection false on later binds, so the highlight runs once.
     */
    void clearSearchUuid(Object o) {
        container.setSearchUuid(null);
    }

    /**
     * Clears the translation text and starts the loading animation before the request. The display
     * text, not the raw message, is sent under the key "text".
     */
    public void startTransText() {
        transTextLayout.setVisibility(View.VISIBLE);
        tvAudioText.setText("");
        ivAudioProgress.setVisibility(View.VISIBLE);
        ivAudioProgress.setBackgroundResource(R.drawable.main_traans_text_animlist);
        animation = (AnimationDrawable) ivAudioProgress.getBackground();
        animation.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("text", getDisplayText());
        // TextTransCallback receives this holder to act on the result.
        NIMClient.INSTANCE.translateText(params, new TextTransCallback(this));
    }

    /**
     * * 根据消息方向和类型主动设置气泡背景和内容区域
     */
    @Override
    public void layoutByDirection() {
        // For an animated emoji only a transparent background is set, with no padding, color, skin
        // or search highlight changes.
        if (emojiType == 1) {
            bodyLayout.setBackgroundResource(com.cydario.baselib.R.color.transparent);
        } else {
            bodyTextView.setBackground(null);
            int backRes = isReceivedMessage() ?
                    UIKitImpl.INSTANCE.getMessageLeftBackground() :
                    UIKitImpl.INSTANCE.getMessageRightBackground();

            // Secret chats always use the default bubble and return early, skipping the custom
            // bubble, font color, skin and search highlight.
            if (isSecretChat()) {
                int padding10 = DensityExtKt.dip2px(4);
                // 默认气泡
                bodyLayout.setPadding(padding10 * 3, padding10 * 2, padding10 * 3, padding10 * 2);
                bodyLayout.setBackgroundResource(backRes);
                return;
            }

            UserElement userElement = getUserElement();
            boolean isBubble = !TextUtils.isEmpty(userElement.getBubbleUrl());

            if (isBubble) {
                // 网络气泡
                bodyLayout.setPadding(0, 0, 0, 0);
                NinePathExtKt.loadNineBg(bodyLayout, userElement.getBubbleUrl(), backRes, isReceivedMessage());
            } else {
                // 默认气泡
                int padding10 = DensityExtKt.dip2px(4);
                bodyLayout.setPadding(padding10 * 3, padding10 * 2, padding10 * 3, padding10 * 2);
                bodyLayout.setBackgroundResource(backRes);
            }

            if (TextUtils.isEmpty(userElement.getFontColor())) {
                bodyTextView.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
            } else {
                // Color.parseColor throws IllegalArgumentException if the stored font color is not
                // a valid color string.
                bodyTextView.setTextColor(Color.parseColor(userElement.getFontColor()));
            }

            if (!isBubble && !isSecretChat()) {
                // Skin styling applies only to the default bubble; here the layout and the text
                // view are both passed.
                setSkinStyle(bodyLayout, bodyTextView);
            }

            if (container.getSearchUuid() != null &&
                    TextUtils.equals(container.getSearchUuid(), message.getUuid())) {
                AnimExtKt.startSearchMsgAnim(bodyTextView, this::clearSearchUuid);
            }
        }
    }

    /**
     * 文字显示内容， 针对某些消息类型，可重写设置不同的显示内容
     */
    public String getDisplayText() {
        // Used both for the displayed text and for the translation request, so an override changes
        // both.
        return message.getContent();
    }

    @Override
    public int leftBackground() {
        // Transparent, because the visible bubble is drawn on bodyLayout by layoutByDirection.
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    /**
     * Tapping the body goes through the same path as tapping the item.
     */
    void onBodyClick(View view) {
        onItemClick();
    }

    @Override
    public void onItemClick() {
        super.onItemClick();

        // Only received hidden messages are revealed here. The burn listener then starts, as
        // bindContentView does for visible messages whose secret timer check passes.
        if (isHideMessage() && isReceivedMessage()) {
            bodyLayout.setVisibility(View.VISIBLE);
            msgContentHide.setVisibility(View.GONE);
            onBurnListener();
        }
    }
}
