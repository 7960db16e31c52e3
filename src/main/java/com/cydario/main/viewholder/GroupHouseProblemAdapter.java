/*
 * List adapter that shows each house problem of a group house message as a numbered line. A click
 * on a line goes to MsgItemClickListener with type 1, together with this adapter and the problem.
 * All binding happens in onBindViewHolder, and convert is left empty on purpose.
 */
package com.cydario.main.viewholder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydario.commonlib.uikit.model.HouseKeepProblem;
import com.cydario.main.R;

import java.util.List;

public final class GroupHouseProblemAdapter extends BaseQuickAdapter<HouseKeepProblem, BaseViewHolder> {
    public static final int DEFAULT_TYPE = 0;

    public final MsgViewHolderGroupHouse house;

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The adapter position includes header rows, so they are subtracted before indexing the
        // data. The shown number is the raw position plus one, added as integers before the string
        // is joined: position 2 shows "3、" followed by the content.
        HouseKeepProblem problem = getItem(position - getHeaderLayoutCount());
        TextView textView = holder.getView(R.id.tvItem);
        textView.setText(position + 1 + "、" + problem.getContent());
        textView.setOnClickListener(new MsgItemClickListener(DEFAULT_TYPE + 1, this, problem));
    }

    public GroupHouseProblemAdapter(MsgViewHolderGroupHouse house, int layoutResId, List<HouseKeepProblem> data) {
        super(layoutResId, data);
        this.house = house;
    }

    @Override
    public final void convert(BaseViewHolder holder, HouseKeepProblem problem) {
        // 绑定在 onBindViewHolder 中完成
    }
}
