/*
 * Reads typed extras out of an Intent using the overloads of getParcelableExtra,
 * getParcelableArrayListExtra and getSerializableExtra that take the expected class. Each reader
 * returns null when the key is absent or holds a value of another class, so callers must check for
 * null before use. Most readers share the key "model", so one Intent carries only one such model;
 * the chat list and reply event use their own keys.
 */
package com.cydario.main.ui.activity.notice;

import android.content.Intent;

import com.velretia.socket.model.BuyDetailOption;
import com.velretia.socket.model.ReplyEvent;
import com.velretia.socket.model.TeamNoticeModel;
import com.velretia.socket.uikit.attachment.AnnouncementModel;
import com.velretia.socket.uikit.attachment.SystemNoticeModel;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.velretia.socket.xmpp.db.model.TeamModel;
import com.velretia.socket.xmpp.db.model.User;
import com.cydario.commonlib.uikit.model.BobbleModel;
import com.cydario.commonlib.uikit.model.CollectModel;
import com.cydario.commonlib.uikit.model.UserCoupon;
import com.cydario.commonlib.uikit.model.UserDeviceModel;
import com.cydario.commonlib.uikit.model.WatchImageOption;
import com.cydario.me.model.CouponRecord;
import com.cydario.me.model.RealNameVo;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class NoticeIntentHelper {
    /**
     * The sender must store the list under "list_data" as Parcelable ChatMessage items; the list
     * comes back raw-typed.
     */
    public static ArrayList getChatMessageList(Intent intent) {
        return intent.getParcelableArrayListExtra("list_data", ChatMessage.class);
    }

    public static Serializable getAnnouncementModel(Intent intent) {
        return intent.getSerializableExtra("model", AnnouncementModel.class);
    }

    /**
     * This reader and those for CollectModel, ReplyEvent and WatchImageOption expect a Parcelable;
     * a Serializable put under the same key reads back as null here.
     */
    public static Object getUser(Intent intent) {
        return intent.getParcelableExtra("model", User.class);
    }

    public static Serializable getBobbleModel(Intent intent) {
        return intent.getSerializableExtra("model", BobbleModel.class);
    }

    public static Serializable getBuyDetailOption(Intent intent) {
        return intent.getSerializableExtra("model", BuyDetailOption.class);
    }

    public static Object getCollectModel(Intent intent) {
        return intent.getParcelableExtra("model", CollectModel.class);
    }

    public static Serializable getCouponRecord(Intent intent) {
        return intent.getSerializableExtra("model", CouponRecord.class);
    }

    public static Serializable getRealNameVo(Intent intent) {
        return intent.getSerializableExtra("model", RealNameVo.class);
    }

    /**
     * Reads the key "replyMsg", not "model", so it can sit in the same Intent as one model extra.
     */
    public static Object getReplyEvent(Intent intent) {
        return intent.getParcelableExtra("replyMsg", ReplyEvent.class);
    }

    public static Serializable getSystemNoticeModel(Intent intent) {
        return intent.getSerializableExtra("model", SystemNoticeModel.class);
    }

    public static Serializable getTeamModel(Intent intent) {
        return intent.getSerializableExtra("model", TeamModel.class);
    }

    public static Serializable getTeamNoticeModel(Intent intent) {
        return intent.getSerializableExtra("model", TeamNoticeModel.class);
    }

    public static Serializable getUserCoupon(Intent intent) {
        return intent.getSerializableExtra("model", UserCoupon.class);
    }

    public static Serializable getUserDeviceModel(Intent intent) {
        return intent.getSerializableExtra("model", UserDeviceModel.class);
    }

    public static Object getWatchImageOption(Intent intent) {
        return intent.getParcelableExtra("model", WatchImageOption.class);
    }
}
