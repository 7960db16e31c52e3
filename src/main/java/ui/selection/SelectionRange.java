package ui.selection;

import android.widget.TextView;

/**
 * The selected range of a long-pressed message text: a is the start offset, b the end offset (while a
 * handle is dragged past the other one they cross, and SelectionController.updateSelection swaps
 * them back), c the selected text (null: nothing selected). b(textView) and a(textView) give the
 * start and the end kept inside the text view's text.
 */
public final class SelectionRange {
    public int a;
    public int b;
    public String c;

    /** The start offset, kept inside [0, text length]. */
    public int b(TextView textView) {
        return clamp(a, textView);
    }

    /** The end offset, kept inside [0, text length]. */
    public int a(TextView textView) {
        return clamp(b, textView);
    }

    private static int clamp(int offset, TextView textView) {
        int length = textView == null || textView.getText() == null ? Integer.MAX_VALUE : textView.getText().length();
        return Math.max(0, Math.min(offset, length));
    }
}
