/*
 * Video message holder that reuses the thumbnail logic of MsgViewHolderThumbBase and supplies only
 * its layout and how the cover image is found. When the attachment has no media Uri yet, it first
 * loads with Uri.parse("") and then asks the attachment to load asynchronously, while a listener
 * tracks the thumbnail's attach state.
 */
package com.cydario.main.viewholder;

import android.net.Uri;
import android.view.View;

import com.velretia.socket.uikit.attachment.VideoAttachment;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.base.constant.IMMessage;
import com.cydario.commonlib.uikit.view.MsgThumbImageView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;

import io.reactivex.rxjava3.disposables.Disposable;

public class MsgViewHolderVideo extends MsgViewHolderThumbBase {
    private Disposable mDisposable;

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    // 供外部附着状态监听类访问
    public static Disposable getDisposable(MsgViewHolderVideo video) {
        return video.mDisposable;
    }

    public static void clearDisposable(MsgViewHolderVideo video) {
        video.mDisposable = null;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_video;
    }

    @Override
    public void thumbFromSourceFile(MsgThumbImageView thumb, IMMessage message) {
        VideoAttachment attachment = getAttachment(VideoAttachment.class);
        if (attachment == null) {
            return;
        }
        Uri uri = attachment.getMediaUri(message.getSessionId(), true);
        if (uri != null) {
            loadThumbnailImage(thumb, uri, message);
        } else {
            loadThumbnailImage(thumb, Uri.parse(""), message);
            // 替换旧的附着状态监听
            if (thumb.getTag() != null) {
                thumb.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) thumb.getTag());
            }
            ViewAttachStateListener listener = new ViewAttachStateListener(this, 1);
            thumb.addOnAttachStateChangeListener(listener);
            thumb.setTag(listener);
            attachment.checkAsyncLoad(thumb, (ChatMessage) message);
        }

    }
}
