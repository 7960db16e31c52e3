/*
 * Shows a screen titled "添加我的方式" whose content comes from a data-binding layout bound to
 * PrivacySetViewModel. The view model's UI state drives a loading indicator and error toasts.
 * initData does nothing.
 */
package com.cydario.me.ui.activity.setting.privacy

import android.os.Bundle
import android.os.Handler
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAddMyWayBinding
import com.cydario.me.ui.viewmodule.PrivacySetViewModel
import app.common2.HandlerPoster

class AddMyWayActivity : BaseDbActivity<PrivacySetViewModel, ActivityAddMyWayBinding>() {

    override fun initData() {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        var toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "添加我的方式"
        setToolBar(toolBarOptions)
    }
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.activity_add_my_way

    override fun onBindViewModel(binding: ActivityAddMyWayBinding) {
        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = mViewModel
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { response ->
            response.run {
                if (showProgress) showLoading()
                // An error dismisses the loading indicator before the message is shown as a toast.
                showError?.let {
                    dismissLoading()
                    toast(it)
                }
            }
        }
    }
}
