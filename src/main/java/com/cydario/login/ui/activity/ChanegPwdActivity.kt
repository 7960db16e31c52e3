/*
 * Shows the password-reset screen, binding ForgotPwdViewModel and its view object into the layout
 * and setting up a toolbar with a title and a right-hand button. The observer and right-click
 * hooks are left empty.
 */
package com.cydario.login.ui.activity

import android.os.Bundle

import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.login.R
import com.cydario.login.databinding.ActivityChangePwdBinding
import com.cydario.login.ui.viewmodule.ForgotPwdViewModel

class ChanegPwdActivity : BaseDbActivity<ForgotPwdViewModel, ActivityChangePwdBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_change_pwd
    }

    override fun onBindViewModel(binding: ActivityChangePwdBinding) {
        // Both binding variables are set here so layout expressions can reach the view model and
        // its view.
        binding.viewModel = mViewModel
        binding.pwdView = mViewModel.view
    }

    override fun createObserver() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "重置密码"
        options.rightString = "确定"
        setToolBar(options)
    }

    override fun onNavigateRightClicked() {
    }

}
