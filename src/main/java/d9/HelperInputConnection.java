package d9;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.cydario.login.customview.verifty.HelperEditText;

/**
 * The input connection of HelperEditText: a delete from the soft keyboard reaches the view's
 * deleteEventListener, even when the field is empty and the keyboard sends no key event.
 */
public class HelperInputConnection extends InputConnectionWrapper {
    private final HelperEditText editText;

    public HelperInputConnection(HelperEditText editText, InputConnection target) {
        super(target, true);
        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && editText.deleteEventListener != null
                && editText.deleteEventListener.onKey(editText, KeyEvent.KEYCODE_DEL, event)) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
