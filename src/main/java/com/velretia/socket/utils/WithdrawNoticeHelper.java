/*
 * Produces the display text for notice messages such as screenshot and recall notices, storing the
 * result back into the message's attachment. Whatever the stored attachment is, it is first turned
 * into a NotificationAttachment; a group call returns its title instead. An existing differing
 * message is returned unchanged. Screenshot and recall messages get a template whose "%s" slots
 * match parallel user id and name arrays. The names are then substituted and wrapped in <a> tags,
 * and leftover placeholders are stripped. The result is saved as the attachment's message, which
 * the early check can return on a later call.
 */
package com.velretia.socket.utils;

import android.text.TextUtils;

import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment;
import com.velretia.socket.uikit.attachment.NotificationAttachment;
import com.velretia.socket.uikit.attachment.WithdrawDoubleAttachment;
import com.velretia.socket.uikit.enums.TeamRole;
import com.velretia.socket.xmpp.ConfigOptions;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.loc.g2;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.baselib.base.constant.SessionTypeEnum;

import java.util.regex.Pattern;

/**
 * 生成撤回、截屏等通知消息的显示文本
 */
public abstract class WithdrawNoticeHelper {
    /**
     * Holds the message's session id on the calling thread only while names are being substituted;
     * it is reset to null afterwards.
     */
    public static final ThreadLocal<String> sessionIdHolder = new ThreadLocal<>();

    /**
     * Appended to the notice when the current user recalls their own text message; the recalled
     * content goes into the attachment's ext.
     */
    public static final String reeditText = "重新编辑";

    /**
     * replaceChatMessage is the message being recalled and may be null, in which case the text
     * falls back to a generic "1条消息" form.
     */
    public static String buildNotificationText(ChatMessage message,ChatMessage replaceChatMessage) {

        MsgAttachment attachment = message.getAttachment();
        NotificationAttachment notificationAttachment;
        if (attachment instanceof NotificationAttachment) {
            notificationAttachment = (NotificationAttachment) attachment;
        } else if (attachment instanceof WithdrawDoubleAttachment) {
            WithdrawDoubleAttachment withdrawDoubleAttachment = (WithdrawDoubleAttachment) attachment;
            // A converted recall notice also changes the message's content type to the group or
            // one-to-one notice type, by session type.
            notificationAttachment = withdrawDoubleAttachment.toNotificationAttachment(message);
            if (message.getSessionType() == SessionTypeEnum.Team) {
                message.setContentType(MsgTypeEnum.groupNotice.getType());
            } else {
                message.setContentType(MsgTypeEnum.chatNotice.getType());
            }
        } else if (attachment instanceof GroupVoiceCallAttachment){
            // A call's message stays a call (its sender's call screen opens from it once sent): only its title is shown.
            return message.getGroupCallTitle();
        }else {
            notificationAttachment = new NotificationAttachment();
        }

        // A stored message that differs from the message's own text counts as already built and is
        // returned without rebuilding.
        if (!TextUtils.isEmpty(notificationAttachment.getMessage()) && !TextUtils.equals(notificationAttachment.getMessage(),message.getMessage())) {
            return notificationAttachment.getMessage();
        }

        if (message.getMsgType()== MsgTypeEnum.shotScreen) {
            if (message.getFromAccount().equals(ConfigOptions.INSTANCE.getLoginId())) {
                notificationAttachment.setText("你进行了截屏");
            } else {
                // For another user's screenshot the single "%s" slot is bound to the sender's id
                // and nickname.
                notificationAttachment.setUserIds(new String[]{message.getFromAccount()});
                notificationAttachment.setUserArray(new String[]{message.getFromNick()});
                notificationAttachment.setText("%s 进行了截屏");
            }
            message.setAttachment(notificationAttachment);
        } else if (message.getMsgType()== MsgTypeEnum.withdraw && TextUtils.isEmpty(notificationAttachment.getText())) { // 如果上面已经初始化了，就不用处理了
            String currUserId = ConfigOptions.INSTANCE.getLoginId();
            boolean selfFlag = TextUtils.equals(message.getFromAccount(), currUserId);
            // The notice takes over the recalled message's id, owner, chat, extension and creation
            // time, so it sits where that message was.
            if (replaceChatMessage!=null){
                message.setId(replaceChatMessage.getId());
                message.setUserId(replaceChatMessage.getUserId());
                message.setChatId(replaceChatMessage.getChatId());
                message.setExtend(replaceChatMessage.getExtend());
                message.setCreateTime(replaceChatMessage.getCreateTime());
            }

            StringBuffer sb = new StringBuffer();
            if (!selfFlag) {
                // The recaller recalling their own message needs no second name; one-to-one chats
                // show "对方" with no placeholder at all.
                if(replaceChatMessage != null && TextUtils.equals(replaceChatMessage.getFromAccount(), message.getFromAccount())) {
                    // 撤回的人和被撤回的人是同一个
                    if (message.isTeam()) {
                        sb.append("%s 撤回了1条消息");
                    }else{
                        sb.append("对方撤回了1条消息");
                    }
                } else {
                    int role = message.getRole();
                    // Account "104" gets the plain prefix with no role title, ahead of any role
                    // check.
                    if (TextUtils.equals(message.getFromAccount(),"104")){
                        sb.append("%s 撤回了");
                    } else if (role == TeamRole.Owner.getRole()) {
                        sb.append("群主 %s" + " 撤回了");
                    } else if (role == TeamRole.Manager.getRole()) {
                        sb.append("管理员 %s" + " 撤回了");
                    } else if (role == TeamRole.ManagerSuper.getRole()){
                        sb.append("超级管理员 %s" + " 撤回了");
                    } else {
                        sb.append("%s" + " 撤回了");
                    }

                    if (replaceChatMessage != null) {
                        if (TextUtils.equals(replaceChatMessage.getFromAccount(), currUserId)) {
                            sb.append("你的1条消息");
                        } else {
                            sb.append("%s" + " 的1条消息");
                        }
                    } else {
                        sb.append("1条消息");
                    }
                }

                String text = sb.toString();
                String flagStr = Pattern.quote("%s");
                // Each "%s" is two characters, so the length lost by removing them halves to the
                // slot count: "群主 %s 撤回了%s 的1条消息" loses 4 characters, giving 2.
                int selectCount = (text.length() - text.replaceAll(flagStr, "").length()) / 2;
                // Two slots are filled recaller first, then the original sender, matching their
                // order in the template; zero slots set no arrays.
                if (selectCount == 2 && replaceChatMessage != null) {
                    notificationAttachment.setUserIds(new String[]{message.getFromAccount(), replaceChatMessage.getFromAccount()});
                    notificationAttachment.setUserArray(new String[]{message.getFromNick(), replaceChatMessage.getFromNick()});
                } else if (selectCount == 1){
                    notificationAttachment.setUserIds(new String[]{message.getFromAccount()});
                    notificationAttachment.setUserArray(new String[]{message.getFromNick()});
                }
            } else {
                sb.append("你撤回了");
                if (replaceChatMessage != null) {
                    if (TextUtils.equals(replaceChatMessage.getFromAccount(), currUserId)) {
                        sb.append("1条消息 ");
                        // Only text messages offer re-editing; other types get the plain "1条消息 "
                        // text.
                        if (replaceChatMessage.getMsgType()==MsgTypeEnum.text) {
                            sb.append(reeditText);
                            notificationAttachment.setExt(replaceChatMessage.getShowContent());
                        }
                    } else {
                        sb.append("%s" + " 的1条消息");

                        notificationAttachment.setUserIds(new String[] {replaceChatMessage.getFromAccount()});
                        notificationAttachment.setUserArray(new String[] {replaceChatMessage.getFromNick()});
                    }
                } else {
                    sb.append("1条消息");
                }
            }

            notificationAttachment.setText(sb.toString());
        }

        // 填入用户名称
        String result;
        String sessionId = message.getSessionId();
        String fromAccount = message.getFromAccount();
        sessionIdHolder.set(sessionId);
        try{
            // Names are replaced in place in the attachment's own array with the <a>-wrapped
            // result of g2.J when that result is not empty, then String.format fills the slots in
            // order.
            if (notificationAttachment.getUserIds() != null && notificationAttachment.getUserIds().length > 0) {
                String[] userArray = notificationAttachment.getUserArray();
                for (int i = 0; i < userArray.length; i++){
                  if (!TextUtils.isEmpty(g2.J(""+userArray[i]))){
                      userArray[i] = "<a>"+g2.J(""+userArray[i])+"</a>";
                  }
                }
                result = String.format(notificationAttachment.getText(), userArray);
            } else {
                result = notificationAttachment.getText();
            }
        } catch (Exception e) {
            result = notificationAttachment.getText();
        }
        sessionIdHolder.set(null);
        // Removes placeholders that got no name, for example a "%s" template whose attachment has
        // no user ids.
        result = result.replace("%s", "");
        notificationAttachment.setMessage(result);
        message.setAttachment(notificationAttachment);
        return result;
    }

}
