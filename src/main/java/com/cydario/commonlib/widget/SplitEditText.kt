package com.cydario.commonlib.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A fixed-length numeric password field (the teen-mode password): [boxCount] digits; its observer
 * hears every change and the completed input.
 */
class SplitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** 格子数，也是密码长度 (the layout's android:maxLength, 4 without one: the SMS code field has 6) */
    var boxCount = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4

    private var observer: InputKeyWordObserver? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                observer?.onTextInputChanged(text, text.length)
                if (text.length == boxCount) observer?.onTextInputCompleted(text)
            }
        })
    }

    fun setOnTextInputListener(listener: InputKeyWordObserver?) {
        observer = listener
    }
}
