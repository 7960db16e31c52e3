/*
 * Shows a general settings screen titled "通用设置" whose layout is bound to GeneralSetViewModel.
 * Changing the background image takes several steps. A picture from the gallery or the camera goes
 * to uploadImg. Its uploadImgSuccess value is then written into the user's backgroundImg setting
 * and submitted through modifyCurrencySetting. When that reports modifyCurrencySetting, the user
 * info is updated and a toast confirms it.
 */
package com.cydario.me.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityGeneralSetBinding
import com.cydario.me.ui.viewmodule.GeneralSetViewModel

class GeneralSetActivity : BaseDbActivity<GeneralSetViewModel, ActivityGeneralSetBinding>()
{
    companion object
    {
        fun GeneralSetActivity.handleUiState(
            viewModel: GeneralSetViewModel, uiModel: GeneralSetViewModel.UserUiModel,
        )
        {
            if (uiModel.showProgress) showLoading()
            if (uiModel.modifyCurrencySetting)
            {
                dismissLoading()
                // Runs only when the view model holds a user.
                viewModel.user?.updateUserInfo()
                toast("设置成功")
            }
            if (uiModel.clearMsgSuccess)
            {
                toast("清理成功")
                dismissLoading()
            }
            // The uploaded value is stored locally first, then submitted under the key
            // "backgroundImg".
            uiModel.uploadImgSuccess?.let {
                viewModel.user?.setSettingAttribute { attr ->
                    attr?.backgroundImg = it
                }
                viewModel.modifyCurrencySetting(hashMapOf("backgroundImg" to it), false)
            }
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun createObserver()
    {
        val viewModel = mViewModel
        viewModel.uiState.observe(this, { handleUiState(viewModel, it) })
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.activity_general_set

    override fun initData(){}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode != Activity.RESULT_OK)
        {
            return
        }
        when (requestCode)
        {
            // Gallery and camera results are handled the same way, and only the first returned
            // item is used.
            PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA ->
            {
                val result = PictureSelector.obtainSelectorList(data)
                val media = result[0]
                mViewModel.uploadImg(media.availablePath)
            }
        }
    }


    override fun onViewCreated(savedInstanceState: Bundle?)
    {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "通用设置"
        setToolBar(toolBarOptions)
    }

    override fun onBindViewModel(binding: ActivityGeneralSetBinding)
    {
        binding.viewModel = mViewModel
    }

}
