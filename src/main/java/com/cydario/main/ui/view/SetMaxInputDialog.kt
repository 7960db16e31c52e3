/*
 * Bottom sheet that lets a team manager set the maximum characters per message. The input watcher
 * keeps the field an integer between 1 and UIKitImpl.maxInputTextLength. The confirm button sends
 * that number through updateGroupInfo, copies it into the cached team and posts a display label.
 * Cancel posts false to isMsgLen only when the dialog was opened with isOpen set.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.velretia.socket.uikit.UIKitImpl
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

class SetMaxInputDialog(
    context: Context,
    val mViewModel: TeamManagerViewModel,
    val isOpen: Boolean,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_set_max_input_layout

    override fun onCreate() {
        val etMaxText = findViewById<EditText>(R.id.etMaxText)
        etMaxText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    try {
                        // removePrefix strips only one leading zero, so "007" becomes "07" and
                        // parses to 7. A lone "0" becomes "", which throws and lands in the catch
                        // that clears the field; digits beyond Int range also throw and clear
                        // rather than clamp.
                        val trim = Integer.parseInt(s.toString().removePrefix("0"))
                        if (trim > UIKitImpl.maxInputTextLength) {
                            etMaxText.setText(UIKitImpl.maxInputTextLength.toString())
                            etMaxText.setSelection(UIKitImpl.maxInputTextLength.toString().length)
                        } else if (trim <= 0) {
                            etMaxText.setText("1")
                            etMaxText.setSelection(1)
                        } else {
                            // setText inside afterTextChanged fires this watcher again, so the
                            // text is rewritten only when it differs from the parsed value. For
                            // example, "05" becomes "5", and the second pass finds "5" equal and
                            // stops.
                            if (trim.toString() != s.toString()) {
                                etMaxText.setText("$trim")
                                etMaxText.setSelection("$trim".length)
                            }
                        }
                    } catch (e: Exception) {
                        etMaxText.setText("")
                    }
                }
            }

        })
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (isOpen) {
                mViewModel.isMsgLen.postValue(false)
            }
            dismiss()
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            val maxNumber = etMaxText.text.toString()
            if (maxNumber.isNullOrBlank()) {
                context.toast("请设置单条消息的字数限制")
                return@setOnClickListener
            }
            mViewModel.updateGroupInfo(
                hashMapOf(
                    "wordNumber" to maxNumber
                )
            )
            // Non-blank text here has already passed the watcher, so it parses, and both
            // wordNumber and lastNumber take the same value.
            mViewModel?.team?.wordNumber = maxNumber.toInt()
            mViewModel?.team?.lastNumber = maxNumber.toInt()
            mViewModel.msgLen.postValue("$maxNumber" + "字")
            dismiss()
        }
    }

}
