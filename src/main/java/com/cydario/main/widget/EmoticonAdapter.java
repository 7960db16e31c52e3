/*
 * Binds custom emoticon cells for EmoticonPickerView. Each CusEmojiModel shows an optional
 * caption. It then shows either a fixed icon for the reserved ids that EmoticonLoadCallback
 * inserts ("-1", "1", "2") or the emoticon image from its URL. How the image loads depends on the
 * picker's selectedType: type 0 goes through Glide into a GifEmojiTarget, which also writes the
 * image size back into the model, while other types use GifImageView's own URL loading.
 */
package com.cydario.main.widget;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.model.SkinModel;
import com.velretia.socket.xmpp.ConfigOptions;
import com.cydario.baselib.other.StringExtKt;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.uikit.model.CusEmojiModel;
import com.cydario.main.R;
import com.cydario.main.ui.skin.SkinStyle;

public final class EmoticonAdapter extends BaseQuickAdapter<CusEmojiModel, BaseViewHolder> {

    public final EmoticonPickerView picker;
    public EmoticonAdapter(EmoticonPickerView emoticonPickerView, int layoutResId) {
        super(layoutResId);
        this.picker = emoticonPickerView;
    }

    @Override
    public final void convert(BaseViewHolder holder, CusEmojiModel model) {
        CusEmojiModel model1 = model;
        GifImageView gifImageView = (GifImageView) holder.getView(R.id.imageView);
        ImageView imageView = (ImageView) holder.getView(R.id.imageViewAdd);
        TextView textView = (TextView) holder.getView(R.id.tvName);
        // The caption colour follows the current skin when one is set; otherwise the layout's
        // colour stays.
        SkinModel skin = ConfigOptions.INSTANCE.getSkin();
        if (skin != null) {
            SkinStyle.INSTANCE.setTextColor(textView, skin.getConversation().getMoreContent().getItemTextColor());
        }
        // Only models with a non-empty mark get a caption. An empty mark sets the text to GONE so
        // it takes no space.
        if (!StringExtKt.isEmptyBase(model1.getMark())) {
            textView.setText(model1.getMark());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Reserved ids get a static icon and hide the GIF view. Id "-1" is the entry put first in
        // type 0 lists; "1" and "2" are the two extra entries added when the picker has showGame
        // set.
        if ("-1".equals(model1.getId())) {
            imageView.setVisibility(View.VISIBLE);
            gifImageView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.cus_chat_ico_emoji_add);
        } else if ("1".equals(model1.getId())) {
            imageView.setVisibility(View.VISIBLE);
            gifImageView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.chat_ico_add_dice);
        } else if ("2".equals(model1.getId())) {
            imageView.setVisibility(View.VISIBLE);
            gifImageView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.chat_ico_add_stroke);
        } else {
            // Both views have their visibility set on every bind because cells are recycled.
            // Without this, a cell last used for a reserved id would keep showing its icon.
            imageView.setVisibility(View.GONE);
            gifImageView.setVisibility(View.VISIBLE);
            // For type 0 the URL is passed as both arguments of loadUrlDrawable. GifEmojiTarget
            // then stores the intrinsic width and height on the model before showing the drawable.
            if (this.picker.selectedType == 0) {
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = GlideExtKt.loadUrlDrawable(this.getContext(), model1.getImgUrl(), model1.getImgUrl());
                requestBuilder.into(new GifEmojiTarget(model1, gifImageView));
            } else {
                gifImageView.loadAsUrl(Uri.parse(model1.getImgUrl()));
            }
        }
    }
}
