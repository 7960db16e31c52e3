/*
 * A text-input component built from string properties. setProperty parses each key/value pair into
 * a field, createView builds a UGEditText with this component as its layout listener, and update
 * copies the fields onto that EditText. Properties therefore take effect on the view only at the
 * next update call. Keys this class doesn't recognise are still handled by the base component.
 */
package com.lorradex.sji;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.lorradex.si.ClassInfo;
import com.lorradex.wo.ColorParser;
import com.lorradex.wrq.BaseComponent;

/**
 * 功能: 输入框组件
 */
@ClassInfo(values = {0, 1, 471, 35})
public class TextInputComponent extends BaseComponent {

    public int inputType = InputType.TYPE_CLASS_TEXT;  // password、phone、number、email、text
    public String text;                              // 文本
    public float textSize;           // 字号
    public int textColor;                                   // 颜色
    public String textStyle;                                  // normal、bold、italic
    public int lines;          // 显示的行数
    // Integer.MAX_VALUE means no line limit until "maxLines" is set.
    public int maxLines=Integer.MAX_VALUE;       // 最大行数
    public String ellipsize;        // start、middle、end
    // This default is the same value that parseGravity returns for an unknown alignment.
    public int gravity=2;         // 文字对齐，left、right、center
    public String hint;                                  // 提示语

    @Override
    public void update() {
        // Base properties are applied first, then the text-specific ones; each cast assumes the
        // view came from createEditText.
        super.update();
        ((EditText) view).setInputType(inputType);
        ((EditText) view).setText(text);
        ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((EditText) view).setTextColor(textColor);
        ((EditText) view).setLines(lines);
        ((EditText) view).setMaxLines(maxLines);
        ((EditText) view).setGravity(gravity);
        ((EditText) view).setHint(hint);
    }

    @Override
    public View createView() {
        return createEditText();
    }

    public EditText createEditText() {
        UGEditText editText = new UGEditText(context);
        // Passing this component means the view reports its attach, detach, layout, measure, size
        // and focus events to it.
        editText.setLayoutListener(this);
        return editText;
    }

    @Override
    public void setProperty(String key, String value) {
        // A null or empty key is dropped before the base class sees it.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Every key goes to the base class first and is then matched here, so a key can affect
        // both.
        super.setProperty(key, value);

        switch (key) {
            case "inputType": {
                inputType = parseInputType(value);
                break;
            }
            case "text": {
                text = value;
                break;
            }
            case "textSize": {
                // A non-numeric value throws NumberFormatException, and a null value throws
                // NullPointerException, from Float.parseFloat.
                textSize = Float.parseFloat(value);
                break;
            }
            case "textColor": {
                textColor = ColorParser.parse(value);
                break;
            }
            case "textStyle": {
                textStyle = value;
                break;
            }
            case "lines": {
                // Integer.parseInt throws NumberFormatException on null or non-integer text such
                // as "2.5".
                lines = Integer.parseInt(value);
                break;
            }
            case "maxLines": {
                maxLines = Integer.parseInt(value);
                break;
            }
            case "ellipsize": {
                ellipsize = value;
                break;
            }
            case "textAlign": {
                gravity = parseGravity(value);
                break;
            }
            case "hint": {
                hint = value;
                break;
            }
        }
    }

    private int parseInputType(String type) {
        // A null type throws NullPointerException in the switch. Unknown names fall back to plain
        // text. For example, "email" gives the text class combined with the email-address
        // variation.
        switch (type) {
            case "phone":
                return InputType.TYPE_CLASS_PHONE;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            case "email":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "text":
                return InputType.TYPE_CLASS_TEXT;
            case "password":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        return InputType.TYPE_CLASS_TEXT;
    }

    private int parseGravity(String align) {
        // As in parseInputType, a null value throws, and any unknown name returns the same
        // fallback as the field default.
        switch (align) {
            case "left": {
                return Gravity.LEFT;
            }
            case "right": {
                return Gravity.RIGHT;
            }
            case "center": {
                return Gravity.CENTER;
            }
        }
        return 2;
    }

    public TextInputComponent(Context context) {
        super(context);
    }
}
