/*
 * Bottom-anchored dialog that shows an emoticon picker and broadcasts the chosen sticker over
 * LiveEventBus. onCreateView inflates the binding, onActivityCreated configures the picker through
 * it, and onStart styles the window. Because vb is lateinit, picker setup must come after
 * inflation. A sticker tap posts the item under SELECT_EMOTICON_EVENT and closes the dialog; emoji
 * taps do nothing.
 */
package com.cydario.main.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.main.databinding.PopEmoticonLayoutBinding
import com.cydario.main.widget.listener.IEmoticonSelectedListener
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

@Route(path = "/home/Emoticon")
class EmoticonPickerDialog : DialogFragment(), IEmoticonSelectedListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: PopEmoticonLayoutBinding

    private fun initDialog() {
        //隐藏Dialog默认标题的分割线
        val divierId =
            context?.resources?.getIdentifier("android:id/titleDivider", null, null)
        // divierId is null only when the fragment has no context.
        if (null != divierId) {
            val divider = dialog?.findViewById<View>(divierId)
            divider?.setBackgroundColor(Color.TRANSPARENT)
        }
        val window = dialog?.window
        val lp = window?.attributes
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setWindowAnimations(CommonR.style.BaseBottomAnimStyle)
        // Overrides the transparent background set above with this drawable resource.
        dialog?.window?.setBackgroundDrawable(getKtxDrawable(CommonR.drawable.shape_share_dialog_bg))
        // Reassigning the attributes is what applies the gravity and size changes made on lp.
        window?.attributes = lp
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mode and firstButtonId are set before setupButtons, and loaded before setupPanel, so
        // each call runs with those values in place.
        vb.emoticonPickerView.apply {
            listener = this@EmoticonPickerDialog
            mode = 1
            firstButtonId = 1
            setupButtons()
            loaded = true
            setupPanel()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        //request a window without the title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Both back press and a tap outside the dialog dismiss it.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        vb = PopEmoticonLayoutBinding.inflate(layoutInflater, container, false)
        return vb.root
    }

    override fun onEmojiSelected(key: String) {
        //没有使用
    }

    override fun onStart() {
        // Set before super.onStart shows the dialog; initDialog applies it again afterwards.
        dialog?.window?.setWindowAnimations(CommonR.style.BaseBottomAnimStyle)
        super.onStart()
        // initDialog later replaces this transparent background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(getKtxColor(BaseR.color.transparent)))
        initDialog()
    }

    /**
     * 选择表情
     */
    @SuppressLint("CheckResult")
    override fun onStickerSelected(
            categoryName: String,
            item: String,
            width: Double?,
            height: Double?
    ) {
        // No event is posted when isEmptyBase is true, but the dialog is dismissed either way.
        if (!item.isEmptyBase()) {
            LiveEventBus.get<String>("SELECT_EMOTICON_EVENT").post(item)
        }
        dismiss()
    }
}
