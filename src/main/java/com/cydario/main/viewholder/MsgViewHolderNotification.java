/*
 * Renders a centered system notice in one TextView. bindContentView takes the text from
 * getDisplayText, which builds it from the message and masks tagged names in protected groups.
 * handleTextNotification then formats that text and adds spans or click handling according to the
 * message and attachment type, and bindContentView sets the text size last. Each highlighted
 * phrase is found by searching the text already set on the label, so every span step depends on
 * the formatting done before it. showVerifyDialog opens the friend verification dialog unless the
 * friend state is 1.
 */
package com.cydario.main.viewholder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.NotificationAttachment;
import com.velretia.socket.utils.WithdrawNoticeHelper;
import com.velretia.socket.xmpp.ConfigOptions;
import com.velretia.socket.xmpp.db.model.TeamModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.baselib.base.constant.TeamNoticeTypeEnum;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.ui.view.AddFirendVildDialog;
import com.cydario.main.ui.viewmodel.RouteNavigator;
import com.cydario.main.utils.TextInputHelper;

public class MsgViewHolderNotification extends MsgViewHolderBase {
    /**
     * Its drawables, click listener, spans and text are all replaced on each bind.
     */
    protected TextView notificationTextView;

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The mention or rich-text pass runs first. Each later step rereads the label's text and wraps
     * it in a SpannableStringBuilder to add link and color spans, so the spans are placed on the
     * formatted result, not on the raw markup.
     */
    private void handleTextNotification(String text) {
        // reset
        notificationTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Clears the coupon-record click left by a previous bind, since only the tipExp branch
        // sets one again.
        notificationTextView.setOnClickListener(null);

        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof NotificationAttachment) {
            NotificationAttachment notificationAttachment = (NotificationAttachment) attachment;

            // With user ids, the text gets mention formatting; otherwise it gets the same
            // rich-text call used for other attachment types.
            if (notificationAttachment.getUserIds() != null) {
                TextInputHelper.setMentionText(context, notificationTextView, text, notificationAttachment.getUserIds(), message);
            } else {
                TextInputHelper.setRichText(notificationTextView,
                        TextInputHelper.buildRichText(context, text, 0.105f, 0, true), true);
            }

            if (message.getMsgType() == MsgTypeEnum.localNotice) {
                notificationTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.violation_of_regulations, 0, 0, 0);
            } else if (message.getMsgType() == MsgTypeEnum.withdraw) {
                CharSequence oldContent = notificationTextView.getText();
                String oldStr = oldContent.toString();
                // A WithdrawResetSpan carrying the attachment, plus the theme color, covers
                // exactly [start, start + reeditText.length()). Nothing changes if the phrase is
                // absent.
                int start = oldStr.indexOf(WithdrawNoticeHelper.reeditText);
                int count = WithdrawNoticeHelper.reeditText.length();
                if (start >= 0) {
                    SpannableStringBuilder build = new SpannableStringBuilder(oldContent);
                    WithdrawResetSpan imageSpan = new WithdrawResetSpan(attachment);
                    build.setSpan(imageSpan, start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, com.cydario.baselib.R.color.themeColor));
                    build.setSpan(colorSpan, start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    notificationTextView.setText(build);
                }
            } else if (message.getMsgType() == MsgTypeEnum.verifyFriend) {
                CharSequence oldContent = notificationTextView.getText();
                // An empty formatted text is replaced by a fixed sentence that contains the phrase
                // searched for next.
                if (TextUtils.isEmpty(oldContent.toString())) {
                    oldContent = "对方开启了好友验证，验证通过后才能聊天。立即验证";
                }
                String oldStr = oldContent.toString();
                int start = oldStr.indexOf("立即验证");
                // Length of the four-character phrase, so both spans cover exactly that phrase.
                int count = 4;
                if (start >= 0) {
                    //颜色点击事件
                    SpannableStringBuilder build = new SpannableStringBuilder(oldContent);
                    NotificationClickSpan notificationClickSpan = new NotificationClickSpan(MsgViewHolderNotification.this);
                    build.setSpan(notificationClickSpan, start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, com.cydario.baselib.R.color.themeColor));
                    build.setSpan(colorSpan, start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    notificationTextView.setText(build);
                }
            } else if (notificationAttachment.getType() == TeamNoticeTypeEnum.blessingBag.getType()) {
                CharSequence oldContent = notificationTextView.getText();
                // The longer tag is tried first because it contains the shorter one; searching for
                // the shorter one first would highlight only its tail. Whichever tag matches also
                // decides the color and the small icon.
                String nameTag = "口令福袋";
                int start = oldContent.toString().indexOf(nameTag);
                int colorId = com.cydario.baselib.R.color.title_e23d31;
                if (start >= 0) {
                    colorId = R.color.bag_pwd_color;
                } else {
                    nameTag = "福袋";
                    start = oldContent.toString().indexOf(nameTag);
                }
                //颜色点击事件
                SpannableStringBuilder build = new SpannableStringBuilder(oldContent);
                BlessingBagLinkSpan linkSpan = new BlessingBagLinkSpan(MsgViewHolderNotification.this, notificationAttachment);
                build.setSpan(linkSpan, start, start + nameTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                build.setSpan(colorSpan, start, start + nameTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (TextUtils.equals(nameTag, "口令福袋")) {
                    notificationTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.blessing_bag_icon_small2, 0, 0, 0);
                } else {
                    notificationTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.blessing_bag_icon_small, 0, 0, 0);
                }
                notificationTextView.setText(build);
            } else if (notificationAttachment.getType() == TeamNoticeTypeEnum.tipExp.getType()) {
                String[] userIds = notificationAttachment.getUserIds();
                // The coupon-record click is wired only when the second user id is the logged-in
                // user.
                if (userIds != null && userIds.length >= 2) {
                    if (TextUtils.equals(userIds[1], ConfigOptions.INSTANCE.getLoginId())) {
                        notificationTextView.setOnClickListener(v -> openCouponRecord(v));
                    }
                }
            }
        } else {
            TextInputHelper.setRichText(notificationTextView,
                    TextInputHelper.buildRichText(context, text, 0.105f, 0, true), true);
        }

        CharSequence oldContent = notificationTextView.getText();
        // Runs for every notice type: the fraud-information phrase gets a web-link span and the
        // theme color.
        if (oldContent != null && oldContent.toString().contains("了解网络诈骗形式>>")) {
            String nameTag = "了解网络诈骗形式>>";
            int start = oldContent.toString().indexOf(nameTag);
            SpannableStringBuilder build = new SpannableStringBuilder(oldContent);
            SwindleWebLinkSpan linkSpan = new SwindleWebLinkSpan(MsgViewHolderNotification.this);
            build.setSpan(linkSpan, start, start + nameTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, com.cydario.baselib.R.color.themeColor));
            build.setSpan(colorSpan, start, start + nameTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            notificationTextView.setText(build);
        }
        // LinkMovementMethod routes taps on the text to clickable spans, so it is set after all
        // spans are in place.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void openCouponRecord(View view) {
        RouteNavigator.navigate("/mine/CouponRecord");
    }

    /**
     * Returns without showing anything when the container's friend state is 1.
     */
    void showVerifyDialog() {
        if (container.getFriendState() == 1) {
            return;
        }

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.a = true;
        popupInfo.b = true;
        popupInfo.c = true;
        popupInfo.d = false;
        popupInfo.e = null;
        popupInfo.f = null;
        popupInfo.g = null;
        popupInfo.k = false;
        popupInfo.l = true;
        popupInfo.m = null;
        popupInfo.n = true;
        popupInfo.q = true;
        popupInfo.r = true;
        popupInfo.s = true;
        popupInfo.t = false;
        popupInfo.u = false;
        popupInfo.v = false;
        popupInfo.w = -1;
        popupInfo.x = false;

        BasePopupView dialog = new AddFirendVildDialog(context, container, null);
        // The options are attached before show(), so the dialog is displayed with them.
        dialog.popupInfo = popupInfo;
        dialog.show();
    }

    /**
     * The empty body replaces the base read-receipt handling for notice rows.
     */
    @Override
    public void setReadReceipt() {
    }

    @Override
    public void inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label);
    }

    /**
     * Text size is applied after the text, in raw pixels, using the notice size for the current
     * chat text weight.
     */
    @Override
    public void bindContentView() {
        String noticeText = getDisplayText();
        handleTextNotification(noticeText);

        UIKitImpl imp = UIKitImpl.INSTANCE;
        float mSize = imp.getWeightNoticeFontSize(imp.getChatTextWeight());
        notificationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    /**
     * For a protected group (protect == 1) viewed by a non-manager, the first and last <a>…</a>
     * names are masked but keep their first character. Example: "<a>Tom</a> invited <a>Ann</a>"
     * becomes "<a>T***</a> invited <a>A***</a>". Text without tags is returned unchanged.
     */
    public String getDisplayText() {
        String text = WithdrawNoticeHelper.buildNotificationText(message, null);
        TeamModel teamModel = container.getGroupModel();
        if (teamModel != null && teamModel.getProtect() == 1 && !teamModel.isManager()) {
            // mask the tagged names for ordinary members of a protected group
            int start = text.indexOf("<a>");
            int end = text.indexOf("</a>");
            if (start < end) {
                // start + 4 is one past the three-character "<a>", so the name's first character
                // is kept.
                text = text.substring(0, start + 4) + "***" + text.substring(end, text.length());
            }
            int lastStart = text.lastIndexOf("<a>");
            // The first replacement does not move the first "<a>", so an equal index means there
            // is only one tagged name, and it is already masked.
            if (lastStart != start) {
                int lastEnd = text.lastIndexOf("</a>");
                lastStart += 4;
                text = text.substring(0, lastStart) + "***" + text.substring(lastEnd, text.length());
            }
        }
        return text;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

}
