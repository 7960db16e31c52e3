/*
 * Lists a service message's menu entries as numbered rows. Taps go to MsgItemClickListener action
 * 4, which reads the service field for its context.
 */
package com.cydario.main.viewholder;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.LineServiceModel;
import com.cydario.main.R;

import java.util.ArrayList;

public final class ServiceItemAdapter extends BaseQuickAdapter {
    public static final int DEFAULT_TYPE = 0;
    public final MsgViewHolderService service;

    public ServiceItemAdapter(
            MsgViewHolderService service,
            int viewId,
            ArrayList data
    ) {
        super(viewId, data);
        this.service = service;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        LineServiceModel item2 = (LineServiceModel) item;
        TextView tvItem = (TextView)holder.getView(R.id.tvItem);
        StringBuilder sb = new StringBuilder();
        // Numbers are 1-based from the bound position, so an item at position 0 with mark "帮助"
        // reads "1、帮助".
        sb.append(holder.getBindingAdapterPosition() + 1);
        sb.append("、");
        sb.append(item2.getMark());
        tvItem.setText(sb.toString());

        UIKitImpl uikit = UIKitImpl.INSTANCE;
        // Row text size follows the same chat text weight scale and is given in pixels.
        float fontSize = UIKitImpl.INSTANCE.getWeightServiceFontSize(uikit.getChatTextWeight());
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);

        tvItem.setOnClickListener(new MsgItemClickListener(4, this, item2));
    }
}
