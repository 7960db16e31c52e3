/*
 * Lets the user turn an unlock password on or off, saving the switch state through putIsUnLockPwd
 * and opening SetUnLockPwdActivity to set one when it is enabled without a stored password or when
 * the change entry is tapped.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getIsUnLockPwd
import com.cydario.commonlib.helper.ext.getUnLockPwd
import com.cydario.commonlib.helper.ext.putIsUnLockPwd
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.me.R
import android.widget.Switch
import android.widget.TextView
import org.jetbrains.anko.startActivity

class UnlockPwdActivity : BaseActivity<BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_unlock_pwd
    }

    private val mSwitch by lazy { findViewById<Switch>(R.id.mSwitch) }
    private val tvChangePwd by lazy { findViewById<TextView>(R.id.tvChangePwd) }

    override fun onResume() {
        super.onResume()
        //设置成开启状态 但是没有设置密码这时候回来，需要设置回关闭
        if (getIsUnLockPwd() && getUnLockPwd().isEmptyBase()) {
            // If the listener from onViewCreated is attached by now, unchecking here fires it, so
            // the stored flag is also written back as false.
            mSwitch.isChecked = false
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "解锁密码"
        })
        // Set before the listener is attached so restoring the saved state neither writes it back
        // nor opens the password screen.
        mSwitch.isChecked = getIsUnLockPwd()
        mSwitch.setOnCheckedChangeListener { _, isChecked ->
            putIsUnLockPwd(isChecked)
            // The flag is saved first even without a password; onResume turns the switch back off
            // if the user returns without setting one.
            if (isChecked && getUnLockPwd().isEmptyBase()) {
                setUnlockPwd()
            }
        }
        tvChangePwd.setOnClickDelayedListener {
            setUnlockPwd()
        }
    }

    private fun setUnlockPwd() {
        startActivity<SetUnLockPwdActivity>()
    }

    override fun createObserver() {

    }
}
