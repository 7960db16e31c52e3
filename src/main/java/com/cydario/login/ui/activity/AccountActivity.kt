/*
 * Account security screen that ARouter can open by the path /sign/Account; the base class inflates
 * activity_account through data binding, and this class only applies the immersive status bar and
 * passes its view model to the layout.
 */
package com.cydario.login.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.login.R
import com.cydario.login.databinding.ActivityAccountBinding
import com.cydario.login.ui.viewmodule.AccountViewModel

/**@describe 账户安全*/
@Route(path = "/sign/Account")
class AccountActivity : BaseDbActivity<AccountViewModel, ActivityAccountBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun createObserver() {
    }

    /**
     * Binding the layout's viewModel variable to mViewModel is what lets the layout's expressions
     * reach AccountViewModel, since this screen adds no view setup or observers.
     */
    override fun onBindViewModel(binding: ActivityAccountBinding) {
        binding.viewModel = mViewModel
    }
}
