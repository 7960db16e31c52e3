/*
 * Dialog callback whose confirm routes to the VIP page path, while cancel does nothing.
 */
package com.cydario.main.viewholder;

import com.cydario.commonlib.widget.dialog.ICustomDialog;
import com.cydario.main.ui.viewmodel.RouteNavigator;

public final class VipDialogCallback implements ICustomDialog {
    @Override
    public final void cancel() {
    }

    @Override
    public final void confirm() {
        RouteNavigator.navigate("/mine/Vip");
    }
}
