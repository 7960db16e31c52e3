/*
 * One click listener class serves several EmoticonPickerView buttons, with mode fixed at
 * construction. Mode 0 toggles the content frame between a tall 410 dp panel and the standard
 * input_more_height. Mode 2 opens ManageEmoticonActivity, but only when the picker's mode is 0.
 * Modes 1, 3 and any others pass the clicked view's id and tag to onButtonSelected.
 */
package com.cydario.main.widget;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.ResourceUtilsKt;
import com.cydario.main.R;
import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity;

public final class EmoticonPickerClickListener implements View.OnClickListener {
    public final int mode;

    public final EmoticonPickerView picker;
    public EmoticonPickerClickListener(final com.cydario.main.widget.EmoticonPickerView picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        EmoticonPickerView picker = this.picker;
        switch (mode) {
            case 0:
                // pendingShuffle is flipped and then read to pick the height, e.g. false before
                // the click becomes true and applies 410 dp.
                picker.pendingShuffle = !picker.pendingShuffle;
                ViewGroup.LayoutParams layoutParam = picker.contentFrame.getLayoutParams();
                if (picker.pendingShuffle) {
                    layoutParam.height = DensityExtKt.dip2px(410);
                } else {
                    layoutParam.height = (int) ResourceUtilsKt.getKtxDimension(R.dimen.input_more_height);
                }
                // Setting the parameters again requests a new layout, so the changed height takes
                // effect.
                picker.contentFrame.setLayoutParams(layoutParam);
                return;
            case 1:
                picker.onButtonSelected(v.getId(), v.getTag());
                return;
            case 2:
                if (picker.mode == 0) {
                    Intent intent = new Intent(picker.getContext(), ManageEmoticonActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the picker's context is
                    // not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    picker.getContext().startActivity(intent);
                    return;
                }
                return;
            case 3:
                picker.onButtonSelected(v.getId(), v.getTag());
                return;
            default:
                picker.onButtonSelected(v.getId(), v.getTag());
                return;
        }
    }
}
