/*
 * Shows a centered local tip whose layout depends on the attachment: type 1 uses the secret label
 * layout, and any other type or a missing attachment uses the pass label layout. getContentResId
 * reads the attachment, so the chosen layout follows the holder's current message. Read receipts
 * are switched off by an empty override.
 */
package com.cydario.main.viewholder;

import android.widget.TextView;

import com.velretia.socket.uikit.attachment.LocalAttachment;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.ui.skin.SkinStyle;

/**
 * 入群知名和禁止截屏提示
 */
public class MsgViewHolderLocal extends MsgViewHolderBase {

    public MsgViewHolderLocal(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {
        LocalAttachment attachment = getAttachment(LocalAttachment.class);
        if (attachment == null) {
            return;
        }

        // Only items that are not type 1 get the chat tips skin, applied to the item container and
        // its two text views.
        if (attachment.getType() != 1) {
            SkinStyle.INSTANCE.setChatTipsSkin(findViewById(R.id.itemLayout),
                    (TextView) findViewById(R.id.tvTips), (TextView) findViewById(R.id.tvStart)
            );
        }
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public int getContentResId() {
        LocalAttachment attachment = getAttachment(LocalAttachment.class);
        if (attachment != null) {
            if (attachment.getType() == 1) { // 阅后即焚
                return R.layout.include_secret_label_layout;
            }
        }
        return R.layout.include_pass_label_layout;
    }

    @Override
    public void setReadReceipt() {

    }
}
