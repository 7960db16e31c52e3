/*
 * Shows a voice or video call record as a text bubble with a call icon, and starts a new call when
 * the bubble is tapped. inflateContentView fixes the icon side once per holder from the message
 * direction. bindContentView then makes that icon visible, styles the bubble through
 * layoutByDirection and installs the click and long-click handlers. A tap goes through
 * onItemClick, which checks the peer's voice/video ban, asks for permissions by chat type and
 * starts the call once they are granted. setReadReceipt paints the icon as video or voice for each
 * direction.
 */
package com.cydario.main.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.VideoCallAttachment;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgDirectionEnum;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.NinePathExtKt;
import com.cydario.commonlib.helper.ext.KtPermissionssKt;
import com.cydario.commonlib.helper.logger.ToastExtKt;
import com.cydario.commonlib.tri.permission.PermissionConstant;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.ui.view.CallPhoneDialogKt;
import com.cydario.main.widget.LinkTextView;

/**
 * 音视频通话消息展示
 */
class MsgViewHolderVideoCall extends MsgViewHolderBase {

    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView icon;

    protected  LinkTextView bodyTextView;

    protected LinearLayout bodyLayout;


    public MsgViewHolderVideoCall(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyLayout = findViewById(R.id.nim_message_body);
        leftIcon = findViewById(R.id.leftIcon);
        rightIcon = findViewById(R.id.rightIcon);
        bodyTextView.setClickLink(false);
        // Received messages show the icon on the left and hide the right one, and sent messages do
        // the reverse, so later code can work through icon alone.
        if (isReceivedMessage()) {
            icon = leftIcon;
            rightIcon.setVisibility(View.GONE);
        } else {
            icon = rightIcon;
            leftIcon.setVisibility(View.GONE);
        }
    }


    private void clickBody(View view) {
        // The body tap only acts when isItemClick() allows it.
        if (isItemClick()) {
            onItemClick();
        }
    }

    // 供外部点击监听调用
    public static void onBodyClick(MsgViewHolderVideoCall call, View view) {
        call.clickBody(view);
    }

    @Override
    public void bindContentView() {
        icon.setVisibility(View.VISIBLE);
        layoutByDirection();
        bodyTextView.setOnClickListener(new ViewClickDispatcher(this, 1));
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyLayout.setOnLongClickListener(longClickListener);
        UIKitImpl impl = UIKitImpl.INSTANCE;
        // Text size follows the user's chat text weight and is given in pixels, so it is applied
        // with COMPLEX_UNIT_PX.
        float weightFontSize = impl.getWeightFontSize(impl.getChatTextWeight());
        bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,weightFontSize);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // The ban flag comes from the container's live value. Only 1 blocks the call; a null value
        // lets it proceed.
        Integer banVoice = (Integer) container.getBanVoiceVideo().getValue();
        if (banVoice != null && banVoice == 1) {
            ToastExtKt.toast("对方已开启禁止发起语音/视频", Toast.LENGTH_SHORT);
            return;
        }
        VideoCallAttachment callAttachment = getAttachment(VideoCallAttachment.class);
        if (callAttachment == null) {
            return;
        }
        String[] permissions;
        String title;
        String permissionDesc;
        // Chat type 1 is a video call that needs camera and microphone. Any other type is a voice
        // call that asks only for RECORD_AUDIO. The same type is later passed to startCall.
        if (callAttachment.getChatType() == 1) {
            permissions = PermissionConstant.Group.INSTANCE.getAUDIO_VIDEO();
            title = context.getString(com.cydario.commonlib.R.string.external_per_dialog4);
            permissionDesc = "摄像头、麦克风权限";
        } else {
            permissions = new String[]{"android.permission.RECORD_AUDIO"};
            title = context.getString(com.cydario.commonlib.R.string.external_per_dialog3);
            permissionDesc = "麦克风权限";
        }

        KtPermissionssKt.showPermissionTip(context, title, permissionDesc, permissions, aBoolean -> {
            if (aBoolean) {
                // Runs only when the permission tip reports a grant; the null return satisfies the
                // Unit-returning callback signature.
                CallPhoneDialogKt.startCall(callAttachment.getChatType(),message.getSessionId());
            }
            return null;
        });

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
    public void layoutByDirection() {
        // Clears any background left from an earlier bind before one of the two branches sets a
        // new one.
        bodyLayout.setBackground(null);
        int layout;
        if (isReceivedMessage()) {
            layout = UIKitImpl.INSTANCE.getMessageLeftBackground();
        } else {
            layout = UIKitImpl.INSTANCE.getMessageRightBackground();
        }
        UserElement userElement = getUserElement();
        boolean hasBubble = !TextUtils.isEmpty(userElement.getBubbleUrl());
        // A custom bubble URL replaces the default background with a nine-patch and drops the
        // padding. Without one, padding is 12dp horizontal and 8dp vertical (4dp times 3 and times
        // 2) around the default background for that side.
        if (hasBubble) {//气泡
            //有气泡设置
            bodyLayout.setPadding(0, 0, 0, 0);
            NinePathExtKt.loadNineBg(bodyLayout, userElement.getBubbleUrl(), layout, isReceivedMessage());
        } else {
            int point = DensityExtKt.dip2px(4);
            bodyLayout.setPadding(point * 3, point * 2, point * 3, point * 2);
            bodyLayout.setBackgroundResource(layout);
        }
        // A font colour string on the user element overrides the default text colour for this
        // direction.
        if (TextUtils.isEmpty(userElement.getFontColor())) {
            bodyTextView.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
        } else {
            bodyTextView.setTextColor(Color.parseColor(userElement.getFontColor()));
        }

        // Skin styling is applied only to the default bubble, so a custom bubble keeps its own
        // look.
        if (!hasBubble) {
            setSkinStyle(bodyTextView, bodyTextView);
        }
        bodyTextView.setText(getDisplayText());
    }



    public String getDisplayText() {
        return message.getContent();
    }

    @Override
    public void setReadReceipt() {
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null && attachment instanceof VideoCallAttachment) {
            VideoCallAttachment textAttachment = (VideoCallAttachment) attachment;
            // Sent video calls use the "my" video icon. Voice calls use the same drawable in both
            // directions. In every case its "path1" is recoloured by setVectorFillColor.
            if (message.getDirectMethod() == MsgDirectionEnum.Out) {
                if (textAttachment.getChatType() == 1) {
                    setVectorFillColor(R.drawable.ic_chat_ico_my_bubble_video, icon, "path1");
                } else {
                    setVectorFillColor(R.drawable.ic_chat_ico_bubble_voice, icon, "path1");
                }
            } else {
                if (textAttachment.getChatType() == 1) {
                    setVectorFillColor(R.drawable.ic_chat_ico_bubble_video, icon, "path1");

                } else {
                    setVectorFillColor(R.drawable.ic_chat_ico_bubble_voice, icon, "path1");

                }
            }
        }
    }
}
