/*
 * Observer reused by three screens, so it stores only an AppCompatActivity and casts it per
 * caseId. caseId 0 hands a VipViewModel.VipUiModel to VipGradeIntegralActivity, and caseId 1 hands
 * a PrivacySetViewModel.UserUiModel to MineWelcomeActivity. Any other caseId treats the value as
 * an image url and builds a sticker view inside an IMGEditActivity's IMGView.
 */
package com.cydario.me.ui.activity.vip;

import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.cydario.me.ui.activity.welcome.MineWelcomeActivity;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;
import com.cydario.me.ui.viewmodule.VipViewModel;

import me.minetsh.imaging.IMGEditActivity;
import me.minetsh.imaging.view.IMGStickerImageView;
import me.minetsh.imaging.view.IMGView;

public final class VipMultiObserver implements Observer {
    public final int caseId;
    public final AppCompatActivity activity;

    public VipMultiObserver(AppCompatActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        AppCompatActivity appCompatActivity = this.activity;
        // The activity's runtime type must match caseId because each branch casts it. A mismatch
        // throws ClassCastException on the first update.
        switch (caseId) {
            case 0:
                VipGradeIntegralActivity.onVipUiModelChanged((VipGradeIntegralActivity) appCompatActivity, (VipViewModel.VipUiModel) value);
                return;
            case 1:
                MineWelcomeActivity.onUserUiModelChanged((MineWelcomeActivity) appCompatActivity, (PrivacySetViewModel.UserUiModel) value);
                return;
            default:
                // Adds a sticker with the given image url at the current scroll position of the editor view
                imageedit.BaseImageEditActivity editActivity = (IMGEditActivity) appCompatActivity;
                String url = (String) value;
                IMGView imgView = editActivity.imgView;
                // The sticker is built with the editor view's context, so it shares that view's
                // resources and theme.
                IMGStickerImageView stickerView = new IMGStickerImageView(imgView.getContext());
                stickerView.setUrl(url);
                // The sticker is sized to its own content in both directions and centered by
                // gravity within the editor view.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The position is taken from the editor's current scroll offsets. For example,
                // scrollX 120 and scrollY 40 set the sticker's X to 120 and Y to 40.
                stickerView.setX(imgView.getScrollX());
                stickerView.setY(imgView.getScrollY());
                // The sticker is attached to the editor view before it is handed to the next two
                // calls.
                imgView.addView(stickerView, layoutParams);
                stickerView.g(imgView);
                imgView.c.e(stickerView);
                return;
        }
    }
}
