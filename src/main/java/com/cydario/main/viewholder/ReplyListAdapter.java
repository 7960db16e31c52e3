/*
 * Adapter whose mode is fixed at construction. In TYPE_REPLY mode each item is a ChatMessage in a
 * reply thread. The last row shows only plain text in tvContent2, and each earlier row shows a
 * bubble with the sender name (masked in some teams), the time, and either an image or text with
 * an expand arrow. In any other mode the items are strings shown in tvName. Clicks are passed to
 * MsgItemClickListener, HolderLongClickDispatcher and ViewClickDispatcher with fixed type codes.
 * The base holder must be a MsgViewHolderReply in reply mode, and it supplies colours, team state
 * and content formatting.
 */
package com.cydario.main.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.ImageAttachment;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.velretia.socket.xmpp.db.model.TeamModel;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.main.R;
import app.camera.CameraSurfaceHelper;
import com.velretia.socket.utils.TimeFormatUtils;

import java.util.List;

public final class ReplyListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final static int TYPE_REPLY = 0;

    public final int type;

    public final MsgViewHolderBase base;

    @Override
    public final void bindViewClickListener(BaseViewHolder holder, int viewType) {
        switch (this.type){
            case TYPE_REPLY:
                break;
            default:
                super.bindViewClickListener(holder, viewType);
                break;
        }
    }

    /**
     * data is a raw List, so its elements must be ChatMessage for TYPE_REPLY and String otherwise,
     * or convert throws ClassCastException.
     */
    public ReplyListAdapter(MsgViewHolderBase base,int layoutId, List data, int type){
        super(layoutId, data);
        this.type = type;
        this.base = base;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        switch (this.type){
            case TYPE_REPLY:
                ChatMessage message = (ChatMessage) item;
                LinearLayout itemLayout = holder.getView(R.id.itemLayout);
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvContent2 = holder.getView(R.id.tvContent2);

                // The item click uses MsgItemClickListener type 2. The long click uses
                // HolderLongClickDispatcher type 1, which leads to longClickEvent on this
                // adapter's reply holder.
                holder.itemView.setOnClickListener(new MsgItemClickListener(0 + 2, this, message));
                holder.itemView.setOnLongClickListener(new HolderLongClickDispatcher(this, 0 + 1));

                UIKitImpl messageOption = UIKitImpl.INSTANCE;
                MsgViewHolderReply reply = (MsgViewHolderReply) base;
                // The text colour follows whether the parent message was received or sent.
                tvContent2.setTextColor(messageOption.getMessageTextColor(reply.isReceivedMessage()));
                // The last data row is drawn as plain text only, with the bubble layout hidden.
                // For example, with three replies the row at position 2 takes this branch.
                if (holder.getLayoutPosition() == getData().size() - 1) {
                    itemLayout.setVisibility(View.GONE);
                    tvContent2.setVisibility(View.VISIBLE);
                    MsgViewHolderReply.setReplyItemContent(reply, tvContent2, message);
                } else {
                    HioImageView ivImage = holder.getView(R.id.ivImage);
                    RelativeLayout contentLayout = holder.getView(R.id.contentLayout);
                    TextView tvContent = holder.getView(R.id.tvContent);
                    ImageView ivExt = holder.getView(R.id.ivExt);
                    ImageView ivReply = holder.getView(R.id.ivReply);
                    // The reply button posts a reply event for this message through
                    // ViewClickDispatcher type 5. The expand arrow gets MsgItemClickListener type
                    // 3 with the arrow and the text view.
                    ivReply.setOnClickListener(new ViewClickDispatcher(message, 0 + 5));
                    ivExt.setOnClickListener(new MsgItemClickListener(0 + 3, ivExt, tvContent));

                    if (reply.isReceivedMessage()) {
                        itemLayout.setBackgroundResource(R.drawable.shape_reply_left_drawble);
                    } else {
                        itemLayout.setBackgroundResource(R.drawable.shape_reply_right_drawble);
                    }
                    // The reply button is shown only in team chats, and only for messages sent by
                    // someone other than the current user.
                    if(reply.message.isTeam() && !UserExtKt.getUserId().equals(message.getFromAccount())){
                        ivReply.setVisibility(View.VISIBLE);
                    }else{
                        ivReply.setVisibility(View.GONE);
                    }
                    itemLayout.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.GONE);
                    // The arrow is hidden first and shown again below only for wide text, because
                    // recycled rows keep their earlier visibility.
                    ivExt.setVisibility(View.GONE);
                    String nick = message.getFromNick();
                    if(reply.message.isTeam()){
                        TeamModel teamModel = reply.container.getTeam();
                        // In a team whose protect value is 1, the sender's nick is cut to its
                        // first character plus "***", so "abcd" becomes "a***". An empty nick is
                        // left as it is.
                        if(teamModel!=null && message.getFromNick().length() > 0){
                            if(teamModel.getProtect() == 1) {
                                nick = message.getFromNick().substring(0, 1) + "***";
                            }
                        }
                    }
                    // The formatted chat time is appended to the builder made from the nick and a
                    // space.
                    StringBuilder stringBuilder = CameraSurfaceHelper.builderStringPair(nick, " ");
                    tvName.setText(stringBuilder.append(TimeFormatUtils.formatChatTime(message.getTime())).toString());
                    MsgAttachment attachment = message.getAttachment();
                    // The picture is shown only when the attachment is an ImageAttachment and the
                    // message type is image or emotion. Any other message falls back to the text
                    // layout.
                    if (attachment instanceof ImageAttachment && (message.getMsgType() == MsgTypeEnum.emotion || message.getMsgType() == MsgTypeEnum.image)) {
                        contentLayout.setVisibility(View.GONE);
                        ivImage.setVisibility(View.VISIBLE);
                        ImageAttachment imageAttachment = (ImageAttachment) attachment;
                        GlideExtKt.loadNormal(ivImage, imageAttachment.getUrl(), null);
                    } else {
                        contentLayout.setVisibility(View.VISIBLE);
                        ivImage.setVisibility(View.GONE);
                        MsgViewHolderReply.setReplyItemContent(reply, tvContent, message);

                        // The text is measured after setReplyItemContent has filled it, using the
                        // view's own paint at its current text size. If the width is over 220 dp
                        // the expand arrow is shown. The tag "1" is set only when there is no tag
                        // yet, so an existing tag value is kept.
                        String content = tvContent.getText().toString();
                        Paint paint = tvContent.getPaint();
                        paint.setTextSize(tvContent.getTextSize());
                        int width = (int) (paint.measureText("" + content));
                        if (width > DensityExtKt.dip2px(220)) {
                            ivExt.setVisibility(View.VISIBLE);
                            if (ivExt.getTag() == null) {
                                ivExt.setTag("1");
                            }
                        } else {
                            ivExt.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                // In any mode other than reply, each string goes into tvName, and clicking it
                // passes the string to MsgItemClickListener with type 0.
                String content = (String)item;
                TextView tvContent = holder.getView(R.id.tvName);
                tvContent.setText(content);
                tvContent.setOnClickListener(new MsgItemClickListener(0, this, content));
                break;
        }

    }
}
