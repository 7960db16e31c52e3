/*
 * Bottom popup that collects a free-text mark. It inflates its layout into the bottom container
 * and keeps a live character counter. On confirm it hands non-empty text to onSelect and then
 * dismisses. Click handling lives in companion functions that take the popup explicitly, so the
 * listeners built in onCreate need only the popup reference and an index.
 */
package com.cydario.commonlib.widget.camera

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.databinding.PopInoutMarkLayoutBinding
import com.cydario.commonlib.helper.logger.toast

/**
 * 输入自定义标签popup
 */
@SuppressLint("ViewConstructor")
class InputMarkPopup(context: Context, val onSelect: (String) -> Unit) :
    BottomPopupView(context) {

    private lateinit var vb: PopInoutMarkLayoutBinding
    /**
     * Must run before onCreate, which reads the lateinit binding and would throw if it were still
     * unset.
     */
    override fun addInnerContent() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.pop_inout_mark_layout, bottomPopupContainer, false)
        bottomPopupContainer.addView(view)
        val binding = PopInoutMarkLayoutBinding.bind(view)
        vb = binding
    }

    override fun onCreate() {
        super.onCreate()
        //输入文字改变
        vb.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counter shows the current length over 50; for example, 12 typed characters give
                // 12/50, and a null Editable shows 0/50.
                vb.tvCount.text = "${s?.length ?: 0}/50"
            }
        })
        vb.tvCancel.setOnClickListener(InputMarkClickListener(this, 0))
        vb.tvOk.setOnClickListener(InputMarkClickListener(this, 1))
    }


    companion object {


        /**
         * 取消
         */
        @JvmStatic
        fun onCancelClick(popup: InputMarkPopup, view: View) {
            popup.dismiss()
        }

        /**
         * 确认
         */
        @JvmStatic
        fun onConfirmClick(popup: InputMarkPopup, view: View) {
            val vb = popup.vb
            val string = vb.etContent.text.toString()
            // When isEmptyBase reports the text empty, a toast is shown and the popup stays open
            // without calling onSelect.
            if (string.isEmptyBase()) {
                toast("请输入自定义内容")
                return
            }
            // onSelect runs before dismiss, so the caller receives the text while the popup is
            // still showing.
            popup.onSelect(string)
            // 销毁Popup
            popup.dismiss()
        }
    }


}
