/*
 * Bindable holder of an icon resource and size, defaulting to R.mipmap.right_ico_more at size 24.
 */
package com.cydario.main.ui.view;

import androidx.databinding.BaseObservable;

import com.cydario.commonlib.R;

public class EditTeamView extends BaseObservable {
    public int iconRes;

    public int iconSize;

    public EditTeamView() {
        iconRes = R.mipmap.right_ico_more;
        iconSize = 24;
    }
}
