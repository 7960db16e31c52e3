/*
 * Screen for picking the chat font size with a seek bar, previewing it on two sample texts and
 * saving it with the right-hand action. Each progress change maps the bar position to one of the
 * bar's scaleValues, stores it in scalaSize and resizes both previews. The action sends scalaSize
 * as typeface through GeneralSetViewModel.modifyCurrencySetting. The observer then reacts to
 * uiState: on success it writes the value into the user settings and UIKitImpl.chatTextWeight,
 * saves the user and closes the screen.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar

import app.common2.HandlerPoster
import com.velretia.socket.uikit.UIKitImpl
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.databinding.ActivitySetFontSizeBinding
import com.cydario.me.ui.viewmodule.GeneralSetViewModel

/**
 *  desc   : 字体大小
 */
class SetFontSizeActivity : BaseTitleActivity<ActivitySetFontSizeBinding, GeneralSetViewModel>() {
    /**
     * Read once when the activity is created and used only to seed the seek bar. The save path
     * updates the view model's user instead.
     */
    private val user = loginUserInfo()


    override fun getHandler(): Handler  = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun viewBindingContent(): ActivitySetFontSizeBinding =
        ActivitySetFontSizeBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("字体大小")
        setRightActionBar(label = "完成")
        user?.setting?.let {
            vt.mRaeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar:  SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress is shifted down by one, floored at 0 and wrapped by
                    // scaleValues.size. Progress 0 and 1 both give index 0, and with four values,
                    // progress 5 gives 4 % 4 = 0.
                    val mProgress = (if (progress - 1 < 0) 0 else progress - 1) % vt.mRaeSeekBar.scaleValues.size
                    scalaSize = vt.mRaeSeekBar.scaleValues[mProgress]
                    // 文字大小
                    vt.tvContent1.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIKitImpl.getWeightFontSize(scalaSize))
                    vt.tvContent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIKitImpl.getWeightFontSize(scalaSize))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            // The listener is attached before this call, so any progress change this call makes
            // reaches scalaSize and the previews.
            vt.mRaeSeekBar.setTextSize(it.typeface)
        }
    }

    /**
     * 字体大小
     */
    var scalaSize: Int = 1

    /**
     * Sends scalaSize, which stays 1 unless the seek bar has reported a change.
     */
    override fun onRightClickListener(view: View) {
        mViewModel.modifyCurrencySetting(hashMapOf("typeface" to scalaSize.toString()), false)
    }

    override fun createObserver() {
        val viewModel = mViewModel
        viewModel.uiState.observe(this) { state ->
            if (state.showProgress) {
                showLoading()
            }
            if (state.modifyCurrencySetting) {
                toast("设置成功")
                // The saved size is copied into the settings, the chat text weight and the stored
                // user before the screen closes.
                viewModel.user?.setSettingAttribute(){
                    it?.typeface = scalaSize
                }
                UIKitImpl.chatTextWeight = scalaSize
                viewModel.user?.updateUserInfo()
                finish()
            }
            // On error the loading indicator is hidden and the message text is shown.
            state.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }
}
