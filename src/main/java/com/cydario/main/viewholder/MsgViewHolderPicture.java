/*
 * Shows a single-image message using its own layout, with thumbnail loading handled by
 * MsgViewHolderThumbBase.
 */
package com.cydario.main.viewholder;

import android.net.Uri;

import com.cydario.baselib.base.constant.IMMessage;
import com.cydario.commonlib.uikit.view.MsgThumbImageView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;

public class MsgViewHolderPicture extends MsgViewHolderThumbBase {
    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    public void thumbFromSourceFile(MsgThumbImageView thumb, IMMessage message) {
        Uri uri = msgAttachment.getMediaUri(message.getSessionId(), true);
        loadThumbnailImage(thumb, uri, message);
    }
}
