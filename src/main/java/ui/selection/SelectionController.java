/*
 * Owns the selection state for one TextView: the range, the Spannable being highlighted, the
 * background span, both handles and the menu popup. HandleView drags call updateSelection, which
 * stores the ends, highlights them and forwards the selected text to the listener. clearHighlight
 * and dismissAll undo this, and showHandle places a handle's popup for the first time.
 */
package ui.selection;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;


import com.lxj.xpopup.core.BasePopupView;
import com.cydario.baselib.R;
import com.cydario.main.ui.view.MsgLongPopupView;
import com.cydario.main.widget.EmojiLongPressListener;

public final class SelectionController {
    public final SelectionRange selection = new SelectionRange();
    public final int highlightColor = R.color.blue;
    public final int highlightAlphaColor = R.color.blueTran;

    public Context context;
    public Spannable text;
    public TextView textView;
    public BackgroundColorSpan highlightSpan;
    public HandleView startHandle, endHandle;
    public boolean handlesVisible = true;

    public BasePopupView menuPopup;
    public EmojiLongPressListener listener;

    public SelectionController(MsgLongPopupView menuPopup) {
        this.menuPopup = menuPopup;
    }


    public final void dismissAll(){
        clearHighlight();
        // The flag is cleared before the popups close, so their DismissListener clears the
        // highlight instead of showing a handle again.
        handlesVisible = false;
        if(startHandle!=null) {
            startHandle.popup.dismiss();
            startHandle = null;
        }
        if(endHandle!=null) {
            endHandle.popup.dismiss();
            endHandle = null;
        }
        if(menuPopup!=null) {
            menuPopup.dismiss();
        }
    }

    public final void clearHighlight() {//清除选中文字颜色
        try{
            // Clearing c and dropping the span makes DismissListener treat the selection as gone,
            // and makes the next updateSelection create a fresh span.
            selection.c = null;
            if (text != null && highlightSpan != null) {
                text.removeSpan(highlightSpan);
                highlightSpan = null;
            }
        }catch (Exception e){}

    }

    public final void updateSelection(int start, int end) {
        try{
            // A value of -1 for either end keeps its previous value; when b(textView) exceeds
            // a(textView), field a is set from a(textView) and field b from the b(textView) value
            // captured first.
            if (start != -1) selection.a = start;
            if (end != -1) selection.b = end;
            if (selection.b(textView) > selection.a(textView)) {
                start = selection.b(textView);
                selection.a = selection.a(textView);
                selection.b = start;
            }
            if (text != null) {
                if (highlightSpan == null) highlightSpan = new BackgroundColorSpan(context.getResources().getColor(highlightAlphaColor));
                int start1 = 0;
                int end1 = 0;

                if (text!=null) {
                    // Fields a and b are clamped to 0..length before taking the substring; for
                    // length 5, an a of -2 becomes 0 and a b of 7 becomes 5.
                    if(selection.a > text.length()){
                        start1 = text.length();
                    }else if(selection.a < 0){
                        start1 = 0;
                    }else{
                        start1 = selection.a;
                    }
                }

                if (text != null) {
                    if(selection.b > text.length()){
                        end1 = text.length();
                    }else if(selection.b < 0){
                        end1 = 0;
                    }else{
                        end1 = selection.b;
                    }
                }
                selection.c = text.subSequence(start1, end1).toString();
                // The span runs from b(textView) to a(textView) and includes its start, so text
                // inserted at that edge joins the highlight; the listener receives the clamped
                // substring.
                text.setSpan(highlightSpan, selection.b(textView), selection.a(textView), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (listener != null) listener.sendText(selection.c);
            }
        }catch (Exception e){}
    }

    public final void showHandle(HandleView handle) {
        try{
            // Uses the same geometry as HandleView.updatePosition but shows the popup with
            // NO_GRAVITY, so x and y count from the window's top-left; any exception is ignored.
            Layout layout = textView.getLayout();
            int offset = handle.isLeft ? selection.b(textView) : selection.a(textView);
            int px = (int) layout.getPrimaryHorizontal(offset);
            int line = layout.getLineForOffset(offset);
            int py = layout.getLineBottom(line);
            handle.controller.textView.getLocationInWindow(handle.location);
            int x = px - (handle.isLeft ? handle.handleWidth : 0);
            handle.x = x + handle.computeX();
            handle.y = py + handle.location[1] + handle.controller.textView.getPaddingTop();
            handle.popup.showAtLocation(handle.controller.textView, Gravity.NO_GRAVITY, handle.x, handle.y);
        }catch (Exception e){

        }
    }
}
