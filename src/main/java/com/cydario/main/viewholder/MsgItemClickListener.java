/*
 * Routes clicks in the chat message list through one listener. The integer action picks the
 * handler, and target and extra are cast to match it. Action 0 sends a quick-reply string through
 * an AI holder, 1 sends a housekeeping problem as a text message, 2 forwards a reply pick, 3
 * toggles a text between one line and full, and 4 opens a service entry. Any other value casts
 * target and extra to a vote holder and a VoteAdapter and casts a vote. Callers must pair each
 * action with the matching target and extra types, or the casts throw ClassCastException.
 */
package com.cydario.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretia.socket.uikit.attachment.LineServiceModel;
import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.commonlib.helper.webview.BaseWebKitActivity;
import com.cydario.commonlib.uikit.model.HouseKeepProblem;
import com.cydario.main.R;
import com.cydario.main.ui.activity.team.vote.VoteAdapter;
import com.cydario.main.ui.viewmodel.RouteNavigator;

/**
 * 消息列表共用的点击监听，action 决定执行哪种处理
 */
public final class MsgItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the vote holder passes 5, which falls through to the default
     * branch.
     */
    public final int action;
    public final Object target;
    public final Object extra;

    public MsgItemClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((MsgViewHolderAi) ((ReplyListAdapter) this.target).base).sendMessage(
                        (String) this.extra);
                return;
            case 1: {
                // The new message goes to the same session, with the same session type, as the
                // message that owns the problem card.
                GroupHouseProblemAdapter problemAdapter = (GroupHouseProblemAdapter) this.target;
                HouseKeepProblem problem = (HouseKeepProblem) this.extra;
                MsgManager.Companion companion = MsgManager.Companion;
                MsgManager instance = companion.getInstance();
                MsgViewHolderBase viewHolder = problemAdapter.house;
                ChatMessage message = instance.createMessage(viewHolder.message.getSessionId(),
                        viewHolder.message.getSessionType(), MsgTypeEnum.text);
                message.setMessage(problem.getContent());
                ChatMessage.Extend extendModel = message.getExtendModel();
                // The problem id is attached only when the new message already has an extend
                // model; otherwise the message goes out with just the text.
                if (extendModel != null) {
                    extendModel.setProblemId(problem.getId());
                }
                message.setExtendModel(extendModel);
                message.setTeamExtend(viewHolder.container.getTeam(), viewHolder.container.getMemberSelf());
                companion.getInstance().sendMessage(viewHolder.message.getSessionId(), message);
                return;
            }
            case 2:
                MsgViewHolderReply.onReplyItemClick((MsgViewHolderReply) ((ReplyListAdapter) this.target).base,
                        (ChatMessage) this.extra);
                return;
            case 3: {
                ImageView arrow = (ImageView) this.target;
                TextView text = (TextView) this.extra;
                // 切换展开/收起
                if ("1".equals("" + arrow.getTag())) {
                    text.setSingleLine(false);
                    arrow.setImageResource(R.mipmap.main_reply_ex);
                    arrow.setTag("0");
                } else {
                    text.setSingleLine(true);
                    arrow.setImageResource(R.mipmap.main_reply_cos);
                    arrow.setTag("1");
                }
                text.invalidate();
                return;
            }
            case 4: {
                ServiceItemAdapter serviceAdapter = (ServiceItemAdapter) this.target;
                LineServiceModel model = (LineServiceModel) this.extra;
                int id = model.getId();
                String path;
                // Ids 1, 2 and 3 map to fixed routes. For any other id, a richText of 1 opens
                // value as a web page with mark passed along; otherwise the model is posted on the
                // CHAT_ROOT_AUTO_REPLY bus.
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            if (model.getRichText() == 1) {
                                BaseWebKitActivity.start(serviceAdapter.service.context, model.getValue(),
                                        model.getMark());
                                return;
                            }
                            LiveEventBus.get("CHAT_ROOT_AUTO_REPLY").post(model);
                            return;
                        }
                        path = "/mine/downloadUpdate";
                    } else {
                        path = "/mine/Safe";
                    }
                } else {
                    path = "/mine/HelperCenter";
                }
                RouteNavigator.navigate(path);
                return;
            }
            default:
                // Reached by action 5 from the vote holder's "立即投票" button, and by any other
                // action not handled above.
                MsgViewHolderVote.onVoteClick((MsgViewHolderVote) this.target, (VoteAdapter) this.extra, view);
        }
    }
}
