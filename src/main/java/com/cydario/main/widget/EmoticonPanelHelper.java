/*
 * Sets up the default-emoji panel: an eight-column grid of EmojiManager's default entries, plus
 * the delete and enter keys in the given bar. It holds the state the item listeners share. The
 * listener field receives selected emoji and key commands. The popup field holds the long-press
 * preview that EmojiLongPressListener2 opens and EmojiTouchListener closes. The adapter is built
 * with this helper as owner, and its listeners cast the owner back to EmoticonPanelHelper.
 */
package com.cydario.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.cydario.commonlib.config.EmojiManager;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.ResourceUtilsKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.widget.GridItemDecoration;
import com.cydario.main.R;
import com.cydario.main.widget.listener.IEmoticonSelectedListener;

public final class EmoticonPanelHelper {
    /**
     * Null while no preview is shown; set on long press and cleared on touch-up or cancel.
     */
    public BasePopupView popup;
    public final RecyclerView recyclerView;
    public final IEmoticonSelectedListener listener;
    public EmoticonPanelHelper(Context context, IEmoticonSelectedListener iEmoticonSelectedListener, RecyclerView recyclerView, LinearLayout linearLayout, int mode) {
        this.popup = null;
        EmojiGridAdapter gridAdapter = new EmojiGridAdapter(R.layout.main_item_def_emot_layout, 0, this,  EmojiManager.INSTANCE.getDefaultEntries());
        this.recyclerView = recyclerView;
        this.listener = iEmoticonSelectedListener;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 8));
        // Cells are spaced 6 dp apart in a transparent colour, which separates them without
        // drawing visible lines.
        int spacing = DensityExtKt.dip2px((float) 6);
        int ktxColor = ResourceUtilsKt.getKtxColor(com.cydario.baselib.R.color.transparent);
        recyclerView.addItemDecoration(new GridItemDecoration(spacing, 0, ktxColor, false));
        recyclerView.setAdapter(gridAdapter);
        // The header is added only when mode is 0.
        if (mode == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.nim_emot_header_layout, null);
            gridAdapter.addHeaderView(inflate, 0);
        }
        linearLayout.findViewById(R.id.ivDelete).setOnClickListener(new EmoticonKeyClickListener(this, 0));
        TextView textView = (TextView) linearLayout.findViewById(R.id.tvEnter);
        // When the send type is 1, the enter key is labelled with the send string; otherwise the
        // layout's text stays. In both cases the key sends "/ENTER".
        if (UserExtKt.getSendType() == 1) {
            textView.setText(context.getString(R.string.send));
        }
        textView.setOnClickListener(new EmoticonKeyClickListener(this, 1));
    }
}
