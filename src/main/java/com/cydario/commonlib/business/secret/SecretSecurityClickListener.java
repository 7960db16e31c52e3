/*
 * Routes a click to a static spinner handler of either a dialog or an activity. It passes along
 * the spinner, target and index fixed at construction, so one listener class serves both screens.
 */
package com.cydario.commonlib.business.secret;

import android.view.View;

import com.cydario.me.ui.activity.setting.security.SetSecretSecurityActivity;

public final class SecretSecurityClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Held as Object and cast on every click. It must be a SetSecretSecurityDialog when mode is 0
     * and a SetSecretSecurityActivity otherwise, or onClick throws ClassCastException.
     */
    public final Object target;
    public final SpinnerView spinnerView;
    public final int index;

    public SecretSecurityClickListener(SpinnerView spinnerView, Object target, int index, int mode) {
        this.mode = mode;
        this.spinnerView = spinnerView;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 targets the dialog, anything else the activity
        switch (this.mode) {
            case 0:
                SetSecretSecurityDialog.onSpinnerClick(this.spinnerView, (SetSecretSecurityDialog) this.target, this.index, view);
                return;
            default:
                SetSecretSecurityActivity.onSecuritySpinnerClick(this.spinnerView, (SetSecretSecurityActivity) this.target, this.index, view);
                return;
        }
    }
}
