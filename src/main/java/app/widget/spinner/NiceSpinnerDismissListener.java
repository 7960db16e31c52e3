/*
 * Collapses the spinner whenever its popup is dismissed, unless the spinner's keepExpanded flag is
 * set at that moment.
 */
package app.widget.spinner;

import android.widget.PopupWindow;

import com.cydario.commonlib.widget.spinner.NiceSpinner;

public final class NiceSpinnerDismissListener implements PopupWindow.OnDismissListener {
    public NiceSpinnerDismissListener(NiceSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onDismiss() {
        if (!this.spinner.keepExpanded) {
            this.spinner.setExpanded(false);
        }
    }

    public final NiceSpinner spinner;
}
