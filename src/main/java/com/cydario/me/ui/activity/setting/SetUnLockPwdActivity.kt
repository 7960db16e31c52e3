/*
 * Collects a six-digit password through an on-screen keypad and steps through verifying, entering
 * and confirming it. Keypad taps from SetUnLockPwdAdapter edit the shared pass buffer and copy it
 * into etPassword. The text watcher on etPassword acts once the text reaches six characters. The
 * type field moves from 0 (check the old password through the view model) to 1 (enter new) to 2
 * (confirm), and the uiState observer performs the step from 0 to 1. The confirmed value is hashed
 * with MD5Base.md5 and sent to modifyPrivacySetting.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.utils.MD5Base
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getAccount
import com.cydario.commonlib.helper.ext.getLoginPhoneHide
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySetUnLockPwdBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import com.cydario.baselib.R as BaseR

class SetUnLockPwdActivity: BaseTitleActivity<ActivitySetUnLockPwdBinding,AccountManagerViewModel>() {
    /**
     * Input stage: 0 verifies the old password, 1 takes the new one, 2 checks the repeat.
     */
    private var type = 0
    /**
     * Latest six-character entry from stage 0 or 1; stage 2 compares the repeat against it.
     */
    private var pwd = ""
    /**
     * Public because SetUnLockPwdAdapter edits it. It must be reset together with etPassword, or
     * the next tap would bring the old digits back into the field.
     */
    var pass = StringBuffer("")
    /**
     * Layout for a 3-column grid: the blank entry fills the bottom-left cell and the last entry is
     * the clear key.
     */
    private var numbers = mutableListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "清除")
    private val isCancelPasswordSwitch by lazy {
        intent.getBooleanExtra("isCancelPasswordSwitch",false)
    }
    private val isChange by lazy {
        intent.getBooleanExtra("isChange",false)
    }
    override fun createObserver() {
        mViewModel.uiState.observe(this){
            // Old password accepted: move to stage 1 and empty both the buffer and the field so
            // the new password starts fresh.
            if(it.verifyApplock != null){
                dismissLoading()
                type = 1
                vt.tvTitle.text = "请输入新密码"
                vt.tvForget.gone()
                pass = StringBuffer("")
                vt.etPassword.setText("")
            }
            // A rejected old password keeps stage 0; clearing the input lets the user retry.
            if(it.verifyApplockError != null){
                dismissLoading()
                toast("密码错误，请重新输入")
                if(pass.isNotEmpty()){
                    pass.delete(0,pass.length)
                }
                vt.etPassword.setText("")
            }
            it.showError?.run {
                toast(this)
                dismissLoading()
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(if(isCancelPasswordSwitch)"销毁密码" else "解锁密码")
        // Setting a destroy password or a first unlock password skips verification. Only changing
        // an existing unlock password starts at stage 0 with the forget link shown.
        if(isCancelPasswordSwitch || !isChange){
            vt.tvTitle.text = if(isCancelPasswordSwitch)"请输入销毁密码" else "请输入新密码"
            vt.tvForget.gone()
            type = 1
        }else {
            vt.tvTitle.text = "请输入旧密码"
            vt.tvForget.visible()
            type = 0
        }

        vt.tvForget.setOnClickListener { onForgetClick() }
        vt.mRecyclerView.layoutManager = GridLayoutManager(this,3)
        vt.mRecyclerView.addItemDecoration(GridItemDecoration(this.dp2px(32),this.dp2px(32),BaseR.color.transparent.getKtxColor(),false))
        vt.mRecyclerView.adapter = SetUnLockPwdAdapter(this, R.layout.item_soft_num_layout, numbers)

        AppUtils.showSoftInput(this,vt.etPassword)
        vt.etPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                    // Acts only at exactly six characters, so clearing the field inside this
                    // watcher re-enters it with length 0 and does nothing.
                    if(s != null && s.length == 6){
                        if(type == 0){
                            showLoading()
                            pwd = s.toString()
                            // The result comes back through uiState, which either advances to
                            // stage 1 or clears the input.
                            mViewModel.verifyApplock(hashMapOf("type" to "0","password" to MD5Base.md5(pwd)))
                        }else if(type == 1){
                            // Example: entering 654321 at stage 1 stores it in pwd, moves to stage
                            // 2 and clears the field for the repeat.
                            type = 2
                            pwd = s.toString()
                            vt.tvTitle.text = if(isCancelPasswordSwitch)"请再次输入销毁密码" else "请再次输入新密码"
                            pass = StringBuffer("")
                            vt.etPassword.setText("")
                        }else {
                            if(s.toString() != pwd){
                                toast("两次密码输入不一致")
                            } else {
                                if(isCancelPasswordSwitch){
                                    mViewModel.modifyPrivacySetting(hashMapOf("cancelPasswordSwitch" to "1","cancelPassword" to MD5Base.md5(pwd)))
                                }else{

                                        val map = hashMapOf("appLockPassword" to MD5Base.md5(pwd))
                                    // appLock is set to 1 only for a first password; a change
                                    // sends just the new hash.
                                    if(!isChange){
                                        map["appLock"] = "1"
                                    }
                                    mViewModel.modifyPrivacySetting(map)

                                }

                            }
                        }
                    }
                }
        })
    }

    override fun viewBindingContent(): ActivitySetUnLockPwdBinding =
        ActivitySetUnLockPwdBinding.inflate(
            layoutInflater, vb.contentLayout,true
        )

    /**
     * Hands off to phone verification, passing 8 for the destroy-password screen and 9 for the
     * unlock one, then closes this screen.
     */
    private fun onForgetClick(){
        if (isCancelPasswordSwitch) {
            startAuthPhone(8, getLoginPhoneHide(), getAccount(), 1)
        } else {
            startAuthPhone(9,  getLoginPhoneHide(), getAccount(), 1)
        }
        finish()
    }
}
