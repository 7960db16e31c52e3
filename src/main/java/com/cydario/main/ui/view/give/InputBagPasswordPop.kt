/*
 * A bottom popup collects a six-character password and passes it to callBack. onCreate looks up
 * its views in the layout named by getImplLayoutId. A text watcher decides when confirm can be
 * pressed. Confirm hands the typed text to callBack and closes the popup, while cancel closes it
 * without calling back.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.main.R

class InputBagPasswordPop(context: Context, val isSend:Boolean, val callBack:(String)->Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_input_bag_pwd_layout
    }

    override fun onCreate() {
        val etPwd = findViewById<EditText>(R.id.etMaxText)
        val tvOk = findViewById<TextView>(R.id.tvOk)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // The title changes only when isSend is true; otherwise the layout's own title stays.
        if (isSend){
            tvTitle.text = "自定义口令"
        }

        etPwd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Confirm is only enabled for a non-blank six-character password
            override fun afterTextChanged(s: Editable?) {
                // For example, "123456" enables confirm, while "12345" or six spaces leave it
                // disabled.
                tvOk.isEnabled = !s.isNullOrBlank() && s.length == 6
            }
        })

        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvOk.setOnClickListener {
            // The text is read when confirm is clicked and is passed on untrimmed.
            val other = etPwd.text.toString()
            callBack(other)
            dismiss()
        }
    }
}
