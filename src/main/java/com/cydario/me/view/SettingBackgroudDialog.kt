package com.cydario.me.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.GeneralSetViewModel
import e.i.a.a.j0
import e.i.a.a.k0
import e.i.a.a.r0.a

/**
 * Sheet for choosing a chat background: from the gallery, from the camera, or reset to default.
 */
class SettingBackgroudDialog(
    context: Context,
    val viewModel: GeneralSetViewModel
) : BottomPopupView(context) {

    private fun openCamera() {

        // take a picture with the camera, result delivered with request code 909
        val selectionModel: j0 = k0.a(context as AppCompatActivity)
            .f(a.q())
        selectionModel.c(GlideEngine.createGlideEngine())
        selectionModel.a(909)
    }
    private fun selectImage() {
        // pick an image from the gallery, result delivered with request code 188
        val selectionModel: j0 = k0.a(context as AppCompatActivity)
            .g(a.q())
        selectionModel.c(GlideEngine.createGlideEngine())
        selectionModel.l(1)
        selectionModel.d(4)
        selectionModel.j(false)
        selectionModel.k(true)
        selectionModel.o(1)
        selectionModel.f(false)
        selectionModel.h(false)
        selectionModel.g(true)
        selectionModel.i(false)
        selectionModel.b(true)
        selectionModel.p(true)
        selectionModel.m(100)
        selectionModel.n(true)
        selectionModel.a(188)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_chat_bg_layout
    }

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.tvItem1)
            .setOnClickListener {
                // The picker is launched before dismiss(). The popup does not wait for the result,
                // since the result arrives at the host activity.
                selectImage()
                dismiss()
            }
        findViewById<AppCompatTextView>(R.id.tvItem2)
            .setOnClickListener {
                openCamera()
                dismiss()
            }
        findViewById<AppCompatTextView>(R.id.tvItem3)
            .setOnClickListener {
                // Resetting needs no picker, so the view model handles it directly.
                viewModel.resetChatBackground()
                dismiss()
            }
        findViewById<AppCompatTextView>(R.id.tvCancel)
            .setOnClickListener {
                dismiss()
            }

    }
}
