/*
 * Shows the phone-binding verification screen. It titles the screen from the logged-in user's
 * phone and copies the launching intent's extras into AccountManagerViewModel, which the layout
 * binds to.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.me.R
import com.cydario.me.databinding.ActivityBindVerifBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel

class BindVerifiyActivity2 : BaseDbActivity<AccountManagerViewModel, ActivityBindVerifBinding>() {


    override fun getLayoutId() = R.layout.activity_bind_verif

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A missing user or an empty phone gives the bind title; any other phone gives the
        // change-binding title.
        ToolBarOptions().apply { titleString = if(loginUserInfo()?.phone.isEmptyBase())"绑定手机号" else "更换绑定手机号" }.let { setToolBar(it) }
    }

    override fun onBindViewModel(binding: ActivityBindVerifBinding) {
        binding.viewModel = mViewModel
        // A caller that omits "type" gets 1, and "code" stays null when absent.
        mViewModel.vaildType.value= intent.getIntExtra("type",1)
        mViewModel.codeOld.value = intent.getStringExtra("code")

    }


    override fun createObserver() {


    }

}
