/*
 * Renders a relay chat message: a title-and-time line, the relay contents, an expand link and a
 * join button, inside a bubble styled by direction, chat mode and the sender's user element.
 * bindContentView fills the text from the RelayAttachment, wires the two click handlers and then
 * calls layoutByDirection, which picks colors, padding and background and may start the search
 * highlight. The views must be looked up in inflateContentView before binding, because every bind
 * step writes to those fields.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.RelayAttachment;
import com.velretia.socket.uikit.attachment.RelayItem;
import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.Member;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.NinePathExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.ui.activity.team.relay.CreateRelayActivity;
import com.cydario.main.utils.AnimExtKt;

import java.util.List;

public class MsgViewHolderRelay extends MsgViewHolderBase {
    /**
     * Set by inflateContentView from the chat_relay_layout views and null until then.
     */
    private TextView tvTitle, tvContent, tvExpand, tvJoinRelay;

    protected LinearLayout bodyLayout;

    public MsgViewHolderRelay(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        RelayAttachment attachment = getAttachment(RelayAttachment.class);
        // A message without a relay attachment returns here and leaves the views exactly as they
        // were last bound.
        if (attachment == null) {
            return;
        }
        List<RelayItem> list = attachment.getRelayItem();
        tvTitle.setText(attachment.getTitleAndTime());
        tvContent.setText(attachment.getContents());
        // The expand link appears only for four or more relay items, so a null list or one with
        // zero to three items hides it. Visibility is reset on each bind because the holder can be
        // reused for another message.
        if (list == null || list.size() < 4) {
            tvExpand.setVisibility(View.GONE);
        } else {
            tvExpand.setVisibility(View.VISIBLE);
            tvExpand.setOnClickListener(v -> expandContent(attachment, v));
        }
        layoutByDirection();
        // Join is offered only when the message manager returns true for the title hash as text
        // plus the message time. The + "" turns any value, null included, into a string.
        boolean isIn = MsgManager.Companion.getInstance().isShowRelay(attachment.getTitleMd5() + "", message.getTime());
        if (isIn) {
            tvJoinRelay.setVisibility(View.VISIBLE);
            tvJoinRelay.setOnClickListener(v -> openCreateRelay(attachment, v));
        } else {
            tvJoinRelay.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the relay creation screen with the relay title and the container account. The display
     * name is added only when the container knows its own member, and the protect value only when
     * a team is present.
     */
    private void openCreateRelay(RelayAttachment attachment, View v) {
        Intent intent = new Intent(context, CreateRelayActivity.class);
        Member member = container.getMemberSelf();
        if (member != null) {
            intent.putExtra("nick_name", member.getShowName());
        }
        intent.putExtra("id", container.getAccount());
        intent.putExtra("title", attachment.getTitle());
        if (container.getTeam() != null) {
            intent.putExtra("protect", container.getTeam().getProtect());
        }
        context.startActivity(intent);
    }


    @Override
    public void onItemClick() {

    }

    /**
     * Callback for the search highlight animation; the argument is ignored. Setting the
     * container's search uuid to null makes the match in layoutByDirection fail on later binds, so
     * the highlight does not repeat.
     */
    void clearSearchUuid(Object msg) {
        container.setSearchUuid(null);
    }

    /**
     * Marks the attachment expanded, hides the link and reads getContents again, so the text shown
     * is whatever the attachment returns once its expand flag is set.
     */
    private void expandContent(RelayAttachment attachment, View v) {
        attachment.setExpand(true);
        tvExpand.setVisibility(View.GONE);
        tvContent.setText(attachment.getContents());
    }

    @Override
    public int getContentResId() {
        return R.layout.chat_relay_layout;
    }

    @Override
    public void inflateContentView() {
        bodyLayout = findViewById(R.id.nim_message_body);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvExpand = findViewById(R.id.tvExpand);
        tvJoinRelay = findViewById(R.id.tvJoinRelay);
    }

    @Override
    public void layoutByDirection() {
        //设置气泡
        int defBackround;
        // Received messages get the theme-colored expand link and the left bubble; sent ones get
        // white link text and the right bubble.
        if (isReceivedMessage()) {
            tvExpand.setTextColor(ContextCompat.getColor(context, com.cydario.baselib.R.color.themeColor));
            defBackround = UIKitImpl.INSTANCE.getMessageLeftBackground();
        } else {
            tvExpand.setTextColor(ContextCompat.getColor(context, com.cydario.baselib.R.color.white));
            defBackround = UIKitImpl.INSTANCE.getMessageRightBackground();
        }
        // Secret chats use the default bubble with 12dp horizontal and 8dp vertical padding (4dp
        // times 3 and times 2). They return early, so font colors, skin styling and the search
        // highlight are not applied.
        if (isSecretChat()) {
            int padding = DensityExtKt.dip2px(4);
            bodyLayout.setPadding(padding * 3, padding * 2, padding * 3, padding * 2);
            bodyLayout.setBackgroundResource(defBackround);
            return;
        }

        UserElement userElement = getUserElement();
        // A non-empty bubble URL selects a remote nine-patch background; padding is set to zero
        // and the default bubble is passed to loadNineBg along with the direction.
        boolean isNineImage = !TextUtils.isEmpty(userElement.getBubbleUrl());
        if (isNineImage) {
            bodyLayout.setPadding(0, 0, 0, 0);
            NinePathExtKt.loadNineBg(bodyLayout, userElement.getBubbleUrl(), defBackround, isReceivedMessage());
        } else {
            int padding = DensityExtKt.dip2px(4);
            bodyLayout.setPadding(padding * 3, padding * 2, padding * 3, padding * 2);
            bodyLayout.setBackgroundResource(defBackround);
        }
        // An empty font color falls back to the UI kit's text color for this direction; otherwise
        // the string goes through Color.parseColor for both the title and the content.
        if (TextUtils.isEmpty(userElement.getFontColor())) {
            tvContent.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
            tvTitle.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
        } else {
            tvContent.setTextColor(Color.parseColor(userElement.getFontColor()));
            tvTitle.setTextColor(Color.parseColor(userElement.getFontColor()));
        }
        // Skin styling is applied only when the default bubble is in use.
        if (!isNineImage && !isSecretChat()) {
            setSkinStyle(bodyLayout, tvContent);
            setSkinStyle(bodyLayout, tvTitle);
        }
        // The highlight runs only when a search uuid is set and equals this message's uuid.
        if (container.getSearchUuid() != null && TextUtils.equals(container.getSearchUuid(), message.getUuid())) {
            AnimExtKt.startSearchMsgAnim(bodyLayout, this::clearSearchUuid);
        }
    }

    /**
     * Sent relay bubbles use the white selector drawable in place of the base right background.
     */
    @Override
    public int rightBackground() {
        return com.cydario.commonlib.R.drawable.nim_message_item_right_w_selector;
    }
}
