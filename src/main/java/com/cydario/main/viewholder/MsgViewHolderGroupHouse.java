/*
 * Lists the items of a group house attachment in a vertical RecyclerView, building a new
 * GroupHouseProblemAdapter on each bind. layoutByDirection is overridden as empty, so the base
 * class's direction-based layout step does nothing for this holder.
 */
package com.cydario.main.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velretia.socket.uikit.attachment.GroupHouseAttachment;
import com.cydario.commonlib.uikit.model.HouseKeepProblem;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 居家通
 */
public class MsgViewHolderGroupHouse extends MsgViewHolderBase {

    private RecyclerView mLabelsView;

    public MsgViewHolderGroupHouse(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void layoutByDirection() {
    }

    @Override
    public void bindContentView() {
        GroupHouseAttachment attachment = getAttachment(GroupHouseAttachment.class);
        // Binding stops without touching the list when the attachment is missing.
        if (attachment == null) return;

        // When the item list is null, the RecyclerView keeps whatever layout manager and adapter
        // it already had.
        if (attachment.getSetList() != null) {
            List<String> labelList = new ArrayList<>();
            for (HouseKeepProblem temp : attachment.getSetList()) {
                labelList.add(temp.getContent());
            }
            // A fresh layout manager and adapter are set on every bind. The adapter receives this
            // holder and the attachment's list directly.
            mLabelsView.setLayoutManager(new LinearLayoutManager(context));
            mLabelsView.removeAllViews();
            GroupHouseProblemAdapter adapter = new GroupHouseProblemAdapter(this, R.layout.main_item_group_house, attachment.getSetList());
            mLabelsView.setAdapter(adapter);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_group_house;
    }

    @Override
    public void inflateContentView() {
        mLabelsView = findViewById(R.id.mLabelsView);
    }
}
