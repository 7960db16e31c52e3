package com.cydario.main.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.e_2;
import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.xmpp.ConfigOptions;
import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgDirectionEnum;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.commonlib.widget.recyclerview.holder.BaseViewHolder;
import com.cydario.commonlib.widget.recyclerview.holder.RecyclerViewHolder;
import com.cydario.main.R;
import com.cydario.main.adapter.chat.MsgAdapter;
import com.cydario.main.model.Container;
import com.cydario.main.model.UserElement;
import com.cydario.main.ui.skin.SkinStyle;
import com.cydario.main.widget.MessageListPanelEx;

import java.util.List;

/**
 * One message row (nim_message_item): avatar on the sender's side, name, the holder's own content
 * (getContentResId, put into message_item_content once per row), send status, read receipt and
 * the translation bar. Subclasses fill their content in inflateContentView/bindContentView.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, ChatMessage> {

    protected BaseViewHolder holder;
    protected View view;
    protected Context context;
    protected ChatMessage message;
    protected Container container;
    protected int position;
    protected boolean isScrolling;

    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected com.cydario.commonlib.widget.user.NameStyleTextView nameTextView;
    protected LinearLayout nameContainer;
    protected FrameLayout contentContainer;
    protected ProgressBar progressBar;
    protected ImageView alertButton;
    protected TextView readReceiptTextView;
    protected CheckBox multiCheckBox;
    protected LinearLayout transTextLayout;
    protected ImageView ivAudioProgress;
    protected TextView tvAudioText;
    protected TextView tvTransText;
    protected View unreadIndicator;

    /** Long press on the content: the message menu of the list. */
    protected final View.OnLongClickListener longClickListener = v -> {
        MessageListPanelEx.MsgItemEventListener listener = getMsgAdapter().helper;
        if (listener != null && isItemClick()) {
            listener.onViewHolderLongClick(v, MsgViewHolderBase.this, message);
        }
        return true;
    };

    /** Long press inside the content (an image of a grid, a row of a reply list): the same message menu. */
    protected boolean longClickEvent() {
        return longClickListener.onLongClick(contentContainer);
    }

    /** Gives the views this width and height (pixels or LayoutParams constants). */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    @Override
    public void convert(BaseViewHolder holder, ChatMessage data, int position, boolean isScrolling) {
        this.holder = holder;
        this.view = holder.getConvertView();
        this.context = view.getContext();
        this.message = data;
        this.position = position;
        this.isScrolling = isScrolling;
        this.container = getMsgAdapter().container;
        inflate();
        refresh();
        bindHolder(holder);
    }

    @Override
    public void convertPayloads(BaseViewHolder holder, ChatMessage item, int position, List<Object> payloads) {
        convert(holder, item, position, false);
    }

    /** Extra binding with the recycled row, after the content is bound. */
    public void bindHolder(BaseViewHolder holder) {
    }

    private void inflate() {
        timeTextView = findViewById(R.id.message_item_time);
        avatarLeft = findViewById(R.id.message_item_portrait_left);
        avatarRight = findViewById(R.id.message_item_portrait_right);
        nameTextView = findViewById(R.id.message_item_nickname);
        nameContainer = findViewById(R.id.message_item_name_layout);
        contentContainer = findViewById(R.id.message_item_content);
        progressBar = findViewById(R.id.message_item_progress);
        alertButton = findViewById(R.id.message_item_alert);
        readReceiptTextView = findViewById(R.id.message_item_read);
        multiCheckBox = findViewById(R.id.message_item_multi_check_box);
        transTextLayout = findViewById(R.id.transTextLayout);
        ivAudioProgress = findViewById(R.id.ivAudioProgress);
        tvAudioText = findViewById(R.id.tvAudioText);
        tvTransText = findViewById(R.id.tvTransText);
        unreadIndicator = findViewById(R.id.unreadIndicator);
        if (contentContainer.getChildCount() == 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        inflateContentView();
    }

    private void refresh() {
        setTime();
        setHeadAndName();
        setSelection();
        refreshStatus();
        setReadReceipt();
        if (transTextLayout != null) {
            transTextLayout.setVisibility(View.GONE);
        }
        contentContainer.setOnLongClickListener(longClickListener);
        contentContainer.setOnClickListener(v -> {
            if (isItemClick()) {
                onItemClick();
            }
        });
        bindContentView();
        layoutByDirection();
    }

    private void setTime() {
        if (timeTextView == null) {
            return;
        }
        if (isMiddleItem() || message.getCreateTime() <= 0) {
            timeTextView.setVisibility(View.GONE);
            return;
        }
        // A time label shows above a message that is more than five minutes after the one before.
        ChatMessage previous = position > 0 ? getMsgAdapter().getItem(position - 1) : null;
        boolean show = previous == null || message.getCreateTime() - previous.getCreateTime() > 5 * 60 * 1000L;
        timeTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            timeTextView.setText(com.velretia.socket.utils.TimeFormatUtils.formatChatTime(message.getCreateTime()));
        }
    }

    private void setHeadAndName() {
        LinearLayout body = findViewById(R.id.message_item_body);
        if (isMiddleItem()) {
            avatarLeft.setVisibility(View.GONE);
            avatarRight.setVisibility(View.GONE);
            nameContainer.setVisibility(View.GONE);
            body.setGravity(Gravity.CENTER_HORIZONTAL);
            return;
        }
        boolean received = isReceivedMessage();
        HeadImageView show = received ? avatarLeft : avatarRight;
        HeadImageView hide = received ? avatarRight : avatarLeft;
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        UserElement element = getUserElement();
        show.loadPortrait(element.getPortrait(), message.getUserId(), element.getPendantUrl());
        // Taps on the avatar go to the chat session's listener (SessionHelper): the sender's card,
        // and in a group a long press offers the actions on that member.
        show.setOnClickListener(v -> e_2.a.onAvatarClicked(context, message));
        show.setOnLongClickListener(v -> {
            e_2.a.onAvatarLongClicked(context, message);
            return true;
        });
        body.setGravity(received ? Gravity.START : Gravity.END);
        ((LinearLayout) findViewById(R.id.message_item_body_layout)).setGravity(received ? Gravity.START : Gravity.END);
        // Names are shown for others' messages in a group.
        boolean showName = received && container != null && container.getSessionType() == com.cydario.baselib.base.constant.SessionTypeEnum.Team;
        nameContainer.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            nameTextView.setText(element.getNickname());
        }
    }

    private void setSelection() {
        if (multiCheckBox == null) {
            return;
        }
        boolean selecting = container != null && Boolean.TRUE.equals(container.isMuit().getValue());
        multiCheckBox.setVisibility(selecting && !isMiddleItem() ? View.VISIBLE : View.GONE);
        multiCheckBox.setOnCheckedChangeListener(null);
        multiCheckBox.setChecked(getMsgAdapter().selectedUuids.contains(message.getUuid()));
        multiCheckBox.setOnCheckedChangeListener((button, checked) -> getMsgAdapter().markSelected(message, checked));
    }

    /** Send state of my own messages: progress while sending, the alert when it failed. */
    public void refreshStatus() {
        MsgStatusEnum status = message.getMsgStatus();
        boolean mine = !isReceivedMessage();
        progressBar.setVisibility(mine && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(mine && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        alertButton.setOnClickListener(v -> {
            MessageListPanelEx.MsgItemEventListener listener = getMsgAdapter().helper;
            if (listener != null) {
                listener.onFailedBtnClick(message);
            }
        });
    }

    /** Read receipt of my last one-to-one messages. */
    public void setReadReceipt() {
        if (readReceiptTextView == null) {
            return;
        }
        boolean show = !isReceivedMessage() && !isMiddleItem() && container != null
                && container.getSessionType() == com.cydario.baselib.base.constant.SessionTypeEnum.P2P
                && message.getMessageState() == MsgStatusEnum.read.getStatus();
        readReceiptTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Bubble of the content by direction; holders with their own bubble override this. */
    public void layoutByDirection() {
        int res = isReceivedMessage() ? leftBackground() : rightBackground();
        if (res != 0) {
            contentContainer.setBackgroundResource(res);
        }
    }

    public int leftBackground() {
        return UIKitImpl.INSTANCE.getMessageLeftBackground();
    }

    public int rightBackground() {
        return UIKitImpl.INSTANCE.getMessageRightBackground();
    }

    /** Notices, times and tips sit in the middle with no avatar. */
    public boolean isMiddleItem() {
        return false;
    }

    public void onItemClick() {
    }

    /** A burn-after-read message was shown: it goes away when its time is up. */
    public void onBurnListener() {
        if (!message.isSecretTimer()) {
            return;
        }
        sendReceipt();
        final ChatMessage burning = message;
        view.postDelayed(() -> {
            getMsgAdapter().removeMessage(burning);
            MessageListPanelEx.MsgItemEventListener listener = getMsgAdapter().helper;
            if (listener != null) {
                listener.onBurnFinish(burning);
            }
        }, Math.max(1, burning.getBurningTime()) * 1000L);
    }

    /** Tells the sender this message was read or played. */
    protected void sendReceipt() {
        if (isReceivedMessage()) {
            MsgManager.Companion.getInstance().sendAckMessage(message);
        }
    }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T> T getAttachment(Class<T> clazz) {
        MsgAttachment attachment = message.getAttachment();
        return clazz.isInstance(attachment) ? (T) attachment : null;
    }

    public boolean isReceivedMessage() {
        return message.getDirectMethod() == MsgDirectionEnum.In;
    }

    /** Taps act on the message only while the list is not in multi-select mode. */
    protected boolean isItemClick() {
        return container == null || !Boolean.TRUE.equals(container.isMuit().getValue());
    }

    protected boolean isSecretChat() {
        return container != null && container.isSecretChat();
    }

    protected boolean isBurning() {
        return message.isBurning();
    }

    /** A secret message received and not yet opened shows only its placeholder. */
    protected boolean isHideMessage() {
        return message.isSecret() && isReceivedMessage() && message.getMessageState() != MsgStatusEnum.read.getStatus();
    }

    protected boolean isSecretStartTimer() {
        return message.isSecretTimer();
    }

    /** Name, avatar, bubble and font of the sender, as cached for the list. */
    protected UserElement getUserElement() {
        UserElement element = UserElement.Companion.getCacheUserElement(message.getUserId());
        if (element == null) {
            element = new UserElement();
            element.setSpan(message);
            element.setNickname(message.getExtendModel() != null ? message.getExtendModel().getFromNickName() : null);
            element.setPortrait(message.getExtendModel() != null ? message.getExtendModel().getFromAvatar() : null);
        }
        return element;
    }

    /** The skin's bubble and text colours for the sending or receiving side. */
    protected void setSkinStyle(View bubble, TextView text) {
        if (ConfigOptions.INSTANCE.getSkin() == null) {
            return;
        }
        com.velretia.socket.model.SkinModel.Conversation conversation = ConfigOptions.INSTANCE.getSkin().getConversation();
        if (conversation == null) {
            return;
        }
        boolean received = isReceivedMessage();
        if (bubble != null) {
            SkinStyle.INSTANCE.setBackgroundTint(bubble, received ? conversation.getReceiveBubbleColor() : conversation.getSendBubbleColor());
        }
        if (text != null) {
            SkinStyle.INSTANCE.setTextColor(text, received ? conversation.getReceiveTextColor() : conversation.getSendTextColor());
        }
    }

    /** Tints a drawable with the sender's font colour (or the default message text colour). */
    protected void setFillColor(int drawableRes, ImageView imageView) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return;
        }
        drawable = drawable.mutate();
        drawable.setColorFilter(fillColor(), PorterDuff.Mode.SRC_IN);
        imageView.setImageDrawable(drawable);
    }

    /** Vector icons: the named path takes the fill colour. */
    protected void setVectorFillColor(int drawableRes, ImageView imageView, String pathName) {
        VectorDrawableCompat vector = VectorDrawableCompat.create(context.getResources(), drawableRes, context.getTheme());
        if (vector == null) {
            setFillColor(drawableRes, imageView);
            return;
        }
        vector.mutate().setTint(fillColor());
        imageView.setImageDrawable(vector);
    }

    private int fillColor() {
        String color = getUserElement().getFontColor();
        if (!TextUtils.isEmpty(color) && !isSecretChat()) {
            try {
                return android.graphics.Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage());
    }
}
