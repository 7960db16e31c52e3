/*
 * Runs when a handle's popup closes and decides whether to end the selection or show the handle
 * again. The left flag is fixed at construction, so it keeps the side the handle had when created
 * even after drags swap sides. Closing the left handle hides the handles and closes the end
 * handle's popup. A right handle is shown again at its stored x and y only while selected text
 * exists, the start handle's popup is showing and handles are visible; otherwise the highlight is
 * cleared.
 */
package ui.selection;

import android.widget.PopupWindow;



public final class DismissListener implements PopupWindow.OnDismissListener {
    public final HandleView handle;
    public final boolean isLeft;

    public DismissListener(HandleView handleView, boolean isLeft) {
        this.handle = handleView;
        this.isLeft = isLeft;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        HandleView handleView = this.handle;
        SelectionController selectionController = handleView.controller;
        boolean isLeft = this.isLeft;
        if (isLeft) {
            selectionController.handlesVisible =false;
            if (selectionController.endHandle != null) {
                selectionController.endHandle.popup.dismiss();
            }
        }
        SelectionRange range = selectionController.selection;
        boolean dismissed = range == null || range.c == null;
        if (!dismissed) {
            PopupWindow startHandle = selectionController.startHandle == null ? null : selectionController.startHandle.popup;
            dismissed = startHandle == null || !startHandle.isShowing();
        }
        if (isLeft || dismissed || !selectionController.handlesVisible) {
            selectionController.clearHighlight();
        } else {
            handleView.popup.showAtLocation(selectionController.textView, 0, handleView.x, handleView.y);
        }
    }
}
