/*
 * Shows the logged-in user's profile and sends each edit to UserInfoViewModel. The login-user
 * observer, a bus event and the activity results put a user into mViewModel.user. updateInfo then
 * copies that user into the bound views and the view model's LiveData fields. Edits call
 * modifyPersonalData, and the uiState observer shows loading, refreshes on success or rolls back
 * to the stored login user on error. A background image chosen under request 112 goes through
 * decodeQr, then uploadImg, then uploadImgSuccess, before it is saved as bgPicture.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.oss.OssType
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import app.common2.HandlerPoster
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.decodeQr
import com.cydario.commonlib.helper.ext.addressShow
import com.cydario.commonlib.helper.ext.getAccounts
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putAccounts
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityUserInfoBinding
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import kotlinx.coroutines.launch

@Route(path = "/mine/UserInfo")
class UserInfoActivity : BaseDbActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    override fun getLayoutId() = R.layout.activity_user_info

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * Posting with this activity as the token puts every callback on the shared main handler under
     * one token, so they can be removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun onViewCreated(savedInstanceState: Bundle?) {

        setToolBar(ToolBarOptions().apply {
            titleString = "个人资料"
            rightString = "规则"
        })
        tvRightBase?.setTextColor(Color.parseColor("#A7BDFF"))

        //观察登录用户是否发生变化
        UserManager.getInstance().observeLoginUser(this) { it ->
            if (it != null) {
                // Each non-null login user replaces the view model's user and redraws the screen.
                // A null value is ignored, so the last shown data stays.
                mViewModel.user = it
                updateInfo()
            }
        }

        // 仅SVIP可切换IP属地展示
        db.addressLayout.setOnClickListener {
            // The switch is flipped locally first, and the new state is then sent as "ipSwitch".
            // It uses the same toInt form that updateInfo compares against 1.
            if (isSVip()) {
                db.rlMineIp.setChecked(!db.rlMineIp.isChecked)
                mViewModel.user?.ipSwitch = db.rlMineIp.isChecked.toInt()
                mViewModel.modifyPersonalData(
                    hashMapOf(
                        "ipSwitch" to db.rlMineIp.isChecked.toInt().toString()
                    )
                )
            } else {
                showOpenVipDialog("仅SVIP及以上可关闭IP属地展示")
            }
        }

        // The account is read once, at creation. If no user is set yet, the long click gets an
        // empty string.
        db.tvAccount.setLongClick(mViewModel.user?.account ?: "")
    }

    override fun onNavigateRightClicked() {
        val intent = Intent(this, BaseWebKitActivity::class.java)
        intent.putExtra("type", "updateUserRule")
        startActivity(intent)
    }

    override fun onBindViewModel(binding: ActivityUserInfoBinding) {
        binding.viewModel = mViewModel
        // binding.user holds the user reference present at bind time. Later reassignments are
        // drawn by updateInfo setting views directly.
        binding.user = mViewModel.user
        updateInfo()
    }

    internal fun updateInfo() {

        mViewModel.user?.apply {
            // An audited portrait that is still pending is shown instead of the normal portrait,
            // and isApplyAvatar reveals the pending marker.
            if (auditPortrait.isEmptyBase()) {
                mViewModel.isApplyAvatar.value = View.GONE
                db.head.setAvatar(dp2px(62), portrait, id)
            } else {
                mViewModel.isApplyAvatar.value = View.VISIBLE
                db.head.setAvatar(dp2px(62), auditPortrait, id)
            }

            // A blank or whitespace-only background clears the image, so a previous picture is not
            // left on screen.
            if (!this.bgPicture?.trim()
                    ?.toString().isEmptyBase()
            ) {
                db.userInfoBg.loadCorners(this.bgPicture, dip2px(8))
            } else {
                db.userInfoBg.setImageDrawable(null)
            }

            db.signTitle.text = autograph
            db.tvAccount.text = account
            if (addressShow) {
                db.addressLayout.visible()
                mViewModel.ipAddress.value = ipLocation ?: ""
                db.rlMineIp.setChecked(ipSwitch == 1)
            } else {
                db.addressLayout.gone()

            }
            db.tvBirthday.text = DateUtils.dateString(this.birthday, "yyyy-MM-dd")
            db.nickName.text = this.nick
            if (!nicknameEmoji.isEmptyBase()) {
                db.ivEmoji.visible()
                db.ivEmoji.loadIcon("${nicknameEmoji}")
            } else {
                db.ivEmoji.gone()
            }
            // Only sex 1 maps to 男; any other value, including 0, shows 女.
            mViewModel.sex.value = if (this.sex == 1) "男" else "女"
            // Province and city are joined by two spaces and trimmed. An empty province with city
            // "X" gives "X", and the single-space city stored by the address result leaves just
            // the province.
            mViewModel.address.value = "${this.province}  ${this.city}".trim()
            if (!label.isEmptyBase()) {
                // Tags are counted by comma. "a,b,c" shows "3/5".
                db.tvChannel.text = "${this.label.split(",").size}/5"
            } else {
                db.tvChannel.text = "添加标签"
            }
        }
    }

    override fun createObserver() {
        LiveEventBus.get("LIANG_EXCHENG_SUCC", String::class.java)
            .observe(this) {
                // After this event the user is reloaded from the stored login info. The stored
                // account's nickname is updated before the screen is redrawn.
                mViewModel.user = loginUserInfo()
                modifyLocaAccount(mViewModel.user!!.nickName)
                updateInfo()
            }

        mViewModel.apply {
            uiState.observe(this@UserInfoActivity) { model ->

                if (model.showProgress) {
                    this@UserInfoActivity.showLoading() // the screen's (the view model's own would post showProgress again)
                }
                // A finished upload is saved as the new bgPicture, with false as the second
                // argument to modifyPersonalData.
                model.uploadImgSuccess?.let { url ->
                    modifyPersonalData(
                        hashMapOf("bgPicture" to url), false
                    )

                }
                // Either a completed modification or a returned user counts as success. Both hide
                // loading, redraw and show the success toast.
                if (model.modifyPersonalData || model.user != null) {
                    dismissLoading()
                    updateInfo()
                    toast("更新成功")
                }

                model.showError?.let { err ->
                    dismissLoading()
                    // 修改失败,需要回退显示旧数据
                    mViewModel.user = loginUserInfo()
                    toast(err)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 个性签名
                UserInfoViewModel.INPUT_CONTENT_CODE -> {
                    val res = data?.getStringExtra("content")
                    // The signature is written to the local user before the request, so the error
                    // branch's reload from loginUserInfo is what undoes it.
                    mViewModel.user?.autograph = res!!
                    mViewModel.modifyPersonalData(
                        hashMapOf(
                            "autograph" to res.toString()
                        )
                    )
                }
                UserInfoViewModel.SELECT_ADDRESS_CODE -> {
                    val res = data?.getStringExtra("city")
                    // The "city" extra is split on single spaces and expects at least three parts.
                    // "A B C" sets country A, province B and city C, and an empty third part is
                    // stored as a single space.
                    val address = res?.split(" ")
                    address?.apply {
                        mViewModel.user?.countries = address[0]
                        mViewModel.user?.province = address[1]
                        val city = if (address[2].isEmpty()) " " else address[2]
                        mViewModel.user?.city = city
                        mViewModel.modifyPersonalData(
                            hashMapOf(
                                "countries" to address[0],
                                "province" to address[1],
                                "city" to city
                            )
                        )
                    }

                }
                UserInfoViewModel.SELECT_BACKGROUND_CODE -> {
                    // A missing "content" extra falls back to a single space, which updateInfo
                    // treats as no background.
                    val res = data?.getStringExtra("content") ?: " "
                    mViewModel.modifyPersonalData(
                        hashMapOf(
                            "bgPicture" to res
                        )
                    )
                }

                // This is the picture selector result. Only the first selected item is used, and
                // its upload starts inside the decodeQr callback, whatever result that callback
                // receives.
                112 -> {
                    // 二维码控件返回值
                    val select = PictureSelector.obtainSelectorList(data)
                    val media = select[0]
                    decodeQr(media, object : BaseCallBack {
                        override fun callBack(result: Any) {
                            mViewModel.uploadImg(media.availablePath, OssType.BACKGROUND)
                        }
                    })

                }

            }
        }
    }

    /**
     * Runs in the view model's scope. It finds the saved account whose userId matches the current
     * user id, sets its nickname, writes the whole list back and stops at the first match. With no
     * match, nothing is saved.
     */
    private fun modifyLocaAccount(content: String) {
        mViewModel.viewModelScope.launch {
            val accounts = getAccounts()
            val selectedAccount = com.cydario.commonlib.helper.ext.getUserId()
            for (a in accounts) {
                if (selectedAccount == a.userId) {
                    a.nickName = content
                    accounts.putAccounts()
                    return@launch
                }
            }
        }

    }

}
