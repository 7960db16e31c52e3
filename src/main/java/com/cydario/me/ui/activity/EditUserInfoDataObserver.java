/*
 * Adapts androidx lifecycle Observer callbacks to static handlers in four activity classes. The
 * constructor captures an activity, an extra object and an index. onChanged casts all three to the
 * types the chosen handler takes and passes the new value through. A mismatched pairing throws
 * ClassCastException at the first change, not at construction.
 */
package com.cydario.me.ui.activity;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.me.databinding.ActivityEditUserInfoBinding;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;

/* Shared observer carrying an extra target; the index selects which activity's handler runs. */
public final class EditUserInfoDataObserver implements Observer {
    public final BaseActivity activity;
    public final int index;
    public final Object target;

    public EditUserInfoDataObserver(BaseActivity baseActivity, Object target, int index) {
        this.index = index;
        this.activity = baseActivity;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.index;
        Object target = this.target;
        BaseActivity baseActivity = this.activity;
        // Index 0 expects an EditUserInfoActivity, its binding and a CharSequence value. Indexes
        // 1, 2 and every other value expect a UserInfoViewModel target and a MineUiModel value.
        switch (index) {
            case 0:
                EditUserInfoActivity.handleInputChanged((EditUserInfoActivity) baseActivity, (ActivityEditUserInfoBinding) target, (CharSequence) value);
                return;
            case 1:
                SetLableActivity.onUiModelChanged((SetLableActivity) baseActivity, (UserInfoViewModel) target, (UserInfoViewModel.MineUiModel) value);
                return;
            case 2:
                SetUserAvatarActivity.onUiStateChanged((SetUserAvatarActivity) baseActivity, (UserInfoViewModel) target, (UserInfoViewModel.MineUiModel) value);
                return;
            default:
                UserInfoActivity.onMineUiStateChanged((UserInfoActivity) baseActivity, (UserInfoViewModel) target, (UserInfoViewModel.MineUiModel) value);
                return;
        }
    }
}
