package com.cydario.main.ui.view

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel

import e.i.a.a.k0
import e.i.a.a.r0.a

class SettingBackgroudDialog(context: Context, val viewModel: BaseChatSetViewModel) : BottomPopupView(context) {
    public override fun getImplLayoutId(): Int {
        return R.layout.pop_set_chat_bg_layout
    }

    public override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.tvItem1).setOnClickListener {
            selectImage()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvItem2).setOnClickListener {
            openCamera()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvItem3).setOnClickListener {
            viewModel.resetChatBackground()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun openCamera() {
        k0.a(context as AppCompatActivity)
            .f(a.q())
            .c(GlideEngine.createGlideEngine())
            .a(909)
    }

    private fun selectImage() {
        // Opens the gallery picker; the result comes back with request code 188
        k0.a(context as AppCompatActivity)
            .g(a.q())
            .c(GlideEngine.createGlideEngine())
            .l(1)
            .d(4)
            .j(false)
            .k(true)
            .o(1)
            .f(false)
            .h(false)
            .g(true)
            .i(false)
            .b(true)
            .p(true)
            .m(100)
            .n(true)
            .a(188)
    }
}
