/*
 * Binds one of two kinds of grid cell, chosen by the kind given at construction. Kind 0 treats
 * each item as an Entry, draws it through EmojiManager and wires an EmojiItemClickListener; that
 * listener reaches back to owner, cast to EmoticonPanelHelper, for the selection listener and the
 * popup. Any other kind treats items as PokeItem and loads a picture from the app assets, with the
 * item's title below it.
 */
package com.cydario.main.widget;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.model.Entry;
import com.cydario.commonlib.config.EmojiManager;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.main.R;

import java.util.List;

public final class EmojiGridAdapter extends BaseQuickAdapter {

    /**
     * Read by the item listeners, which cast it to EmoticonPanelHelper, so for kind 0 it must be
     * that type.
     */
    public final Object owner;
    public final int kind;

    public EmojiGridAdapter(int layoutResId, int kind, Object owner, List data) {
        super(layoutResId, data);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Entry entry;
        switch (this.kind) {
            case 0:
                entry = (Entry) obj;
                // An exception while drawing or wiring the cell is printed and the cell is left
                // without its click listener, so one bad entry does not stop the rest of the grid
                // from binding.
                try {
                    ((ImageView) baseViewHolder.itemView.findViewById(R.id.ivEmot)).setImageDrawable(EmojiManager.getDrawable(getContext(), entry.getText()));
                    baseViewHolder.itemView.setOnClickListener(new EmojiItemClickListener(this, entry, baseViewHolder));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PokeItem pokeItem = (PokeItem) obj;
                String assetUrl = "file:///android_asset/poke/" + pokeItem.path;
                HioImageView imageView = (HioImageView) baseViewHolder.getView(R.id.ivPoke);
                TextView textView = (TextView) baseViewHolder.getView(R.id.tvName);
                textView.setText(pokeItem.title);
                GlideExtKt.loadNormal(imageView, Uri.parse(assetUrl), null);
                return;
        }
    }
}
