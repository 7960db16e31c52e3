/*
 * Bottom sheet for choosing how to create a welcome message: it reuses the shared picture-picker
 * layout, relabels its first two rows and hides the save row. The text row starts
 * InputContentActivity for a result, and the image row calls selectImage on the hosting activity;
 * each then dismisses the sheet.
 */
package com.cydario.me.view

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.me.ui.activity.welcome.InputContentActivity

class SelectWelcomePopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId():Int{
        return R.layout.pop_select_picture_layout
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvPhoto).apply {
            setText("文字")
            setOnClickListener {
                onStartInputClick()
            }
        }

        findViewById<TextView>(R.id.tvCamrea).apply {
            setText("图片")
            setOnClickListener {
                (this@SelectWelcomePopup.context as AppCompatActivity).selectImage()
                dismiss()
            }
        }

        findViewById<TextView>(R.id.tvSave).gone()

        findViewById<AppCompatTextView>(R.id.tvCancel).apply {
            setOnClickListener { dismiss() }
        }
    }

    /**
     * 开始编辑消息
     */
    private fun onStartInputClick() {
        val activity = context as AppCompatActivity
        // The result reaches the activity's onActivityResult with request code 100, not this
        // popup, which is already dismissed.
        activity.startActivityForResult(Intent(activity, InputContentActivity::class.java), 100)
        dismiss()
    }
}
