/*
 * Holds the state and click handlers for the account-management screens: phone verification,
 * binding or changing a phone, online status, security questions, app lock, account cancellation
 * and logout. Layouts bind to the LiveData fields here. The account and codeOld fields override
 * setValue, so typing toggles the send and Next controls. Verification takes two steps driven by
 * inputType: the phone is checked first, then showView switches to code entry and opens the
 * image-code dialog, and the code is submitted next. Server calls run inside runInLifeCycle
 * through httpHelper, and each outcome is published to _uiState as a new UserUiModel.
 */
package com.cydario.me.ui.viewmodule

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.ConfigOptions
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.isMobileNo
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.R
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.config.router.startSelectAreaCode
import com.cydario.commonlib.helper.ext.getAccount
import com.cydario.commonlib.helper.ext.getLoginPhone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.SecretSecurityModel
import com.cydario.commonlib.widget.code.ImgCodeCallBack
import com.cydario.commonlib.widget.code.widget.ImageCodeVo
import com.cydario.commonlib.widget.code.widget.showCodeDialog
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.me.http.MineRepository
import com.cydario.me.model.VerifyAppLock
import com.cydario.me.ui.activity.setting.BindNoVerifiyActivity
import com.cydario.me.ui.activity.setting.BindPhoneActivity2
import com.cydario.me.view.OnlineStatusDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountManagerViewModel : BaseViewModel() {

    /**
     * Every emission builds a new instance with at most one field set, so all other fields fall
     * back to their defaults. Observers should read each emission as a single event, not as
     * accumulated state.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val verifyApplockError: String? = null,
        val getCode: Boolean = false,
        val verificationPhone: Boolean = false,
        val bindingPhone: JsonObject? = null,
        val getProblem: List<SecretSecurityModel>? = null,
        val getChangePhoneConfig: JsonObject? = null,
        val verifyApplock: VerifyAppLock? = null,

        //注销成功 true
        val cancellationAccount: Boolean = false,
        //修改隐私设置成功
        val modifyPrivacySetting: Boolean = false,
        //密保信息设置成功
        val setProblem: Boolean = false,
        //替换密保手机/邮箱成功
        val replaceInfo: Boolean = false,
        )

    // 验证类型
    var vaildType = MutableLiveData<Int>(1)

    /**
     * In this class it only moves from 0 to 1, in clickViladNext, and showView does nothing unless
     * it is 1.
     */
    var inputType = 0 //0 输入手机号 1 输入验证码

    val nextText by lazy { MutableLiveData<CharSequence>("下一步") }
    val isNextVisible by lazy { MutableLiveData<Boolean>(true) }
    val accountLable by lazy { MutableLiveData<CharSequence>("手机号") }
    val accountHint by lazy { MutableLiveData<CharSequence>("手机号") }

     /**
      * LiveData's postValue ends in setValue, so both ways of writing run this check. A blank
      * value always hides send, and otherwise isMobileNo decides. With vaildType 3 the send flag
      * is left untouched, and vaildType is read at write time, so changing it later does not
      * recompute.
      */
     val account: MutableLiveData<CharSequence> = object : MutableLiveData<CharSequence>("") {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            if (vaildType.value != 3) {
                isSendVisible.value = !value.isNullOrBlank() && value.toString().isMobileNo()
            }
        }
    }

    /**
     * Next shows only for exactly six characters: "12345" hides it and "123456" shows it. A null
     * value compares null with 6, which is false, so Next hides.
     */
    val codeOld: MutableLiveData<CharSequence> = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            isNextVisible.value = value?.toString()?.length == 6
        }
    }

    /**
     * These hold View visibility constants and stay unset until showView posts GONE and VISIBLE.
     */
    val isVisiblePhone by lazy { MutableLiveData<Int>() } //手机号
    val isVisibleCode by lazy { MutableLiveData<Int>() } //验证码

    /**
     * The same area code goes into the image-code request, bindingPhone and the SendCode route.
     */
    val areaCode by lazy { MutableLiveData<CharSequence>(getString(R.string.default_area_code)) }
    val bindVildPhoneTitle by lazy { MutableLiveData<CharSequence>() }
    val bindPhone by lazy { MutableLiveData<String>() }
    val bindVildPhone by lazy { MutableLiveData<CharSequence>() }

    val isSendVisible by lazy { MutableLiveData<Boolean>(false) }

    /**
     * Read once, on first access, from the login user's online setting (1 is stealth), as the
     * account screen and the online status dialog show it.
     */
    val onlineText by lazy { MutableLiveData<String>(if (user?.setting?.online == 1) "隐身" else "在线") }

    /**
     * This is written only inside this class and module, and screens observe the read-only uiState
     * view of it.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel> = _uiState

    /**
     * This replaces the whole model, which also drops any result fields from the previous
     * emission.
     */
    internal fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }

    internal val httpHelper: MineRepository by lazy(AccountManagerViewModelHttpHelperClosure2)

    /**
     * The login user is read once, when the view model is built, and onlineText later derives its
     * first value from this snapshot.
     */
    var user: UserLogin? = loginUserInfo()

    var isSatisfy = true

     val problemList by lazy {
        val list = mutableListOf<SecretSecurityModel>()
        // Index 0 is a prompt entry; the screen adds the stored questions (getProblemList) after
        // it, so real questions start at index 1.
        list.add(SecretSecurityModel(0, "", "请选择密保问题"))
        return@lazy list
    }

    /**
     * This opens the coupon list filtered to the change-bind coupon type.
     */
    fun clickChangeBind(view: View) {
        ARouter.getInstance().build("/mine/couponList").withSerializable("type", CouponType.CHANGE_BIND)
            .navigation()
    }

    fun clickChangePhone(view: View) {
        // While teen mode is on (switch value 1), phone change is refused with a toast and nothing
        // is launched.
        if (ConfigOptions.teenModeSwitch == 1) {
            toast(getString(R.string.tip_close_health))
            return
        }

        if (vaildType.value == 2) {
            // The flag is 1 when accountTemp equals the logged-in account, and also when both are
            // null.
            var isMyAccount: Int = if (accountTemp == getAccount()) 1 else 0
            startAuthPhone(vaildType.value ?: 1, account.value.toString(), accountTemp, isMyAccount)
        } else  {
            // A null vaildType falls back to 1.
            startAuthPhone(vaildType.value ?: 1)
        }
    }

    /**
     * This uses the same teen-mode guard, then opens BindPhoneActivity2 directly with no extras.
     */
    fun clickChangePhone2(view: View) {
        if (ConfigOptions.teenModeSwitch == 1) {
            toast(getString(R.string.tip_close_health))
            return
        }
        var intent = Intent(view.context, BindPhoneActivity2::class.java)
        view.context.startActivity(intent)
    }

    fun clickChangePhoneNo(view: View) {
        // dayCount and changePhoneMax travel as extras. The host activity is finished right after
        // launch, so the new screen takes its place.
        var intent = Intent(view.context, BindNoVerifiyActivity::class.java)
        intent.putExtra("dayCount", dayCount)
        intent.putExtra("changePhoneMax", changePhoneMax)
        view.context.startActivity(intent)
        (view.context as AppCompatActivity).finish()
    }

    fun clickLogout(view: View) {
        // Confirming calls logout with type 0, so the app-lock setting is left unchanged.
        view.context.showMessageBottomDialog("您确定退出登录吗？", getString(com.cydario.main.R.string.determine), object : ICustomDialog {
            override fun cancel() {}

            override fun confirm() {
                logout(view.context, 0)
            }
        }, true)
    }

    fun clickOnLineSate(view: View) {
        val onlineStatusDialog = PopupInfo()
        // The dialog receives this view model.
        val dialog: BasePopupView = OnlineStatusDialog(view.context, this)
        dialog.popupInfo = onlineStatusDialog
        dialog.show()
    }


    fun onClickSelectAreaCode(view: View) {
        (view.context as AppCompatActivity).startSelectAreaCode()
    }

    //替换手机/邮箱
    fun replaceInfo(type: Int, map: HashMap<String, String>) {
        // Inside the lifecycle block, the call goes to the replaceInfo(map, type) overload, which
        // takes its arguments in the reverse order of this public one.
        runInLifeCycle {
            replaceInfo(map, type)
        }
    }

    //修改隐私设置
    fun modifyPrivacySetting(map: HashMap<String, String>) {
        runInLifeCycle {
            modifyPrivacySetting(map, this)
        }
    }

    /**
     * This is read by clickChangePhone when vaildType is 2, and passed along as the target
     * account.
     */
    var accountTemp: String? = null
    //第一步跳转第二步
    fun clickViladNext(view: View) {
        // In step 0, vaildType 1 and 3 require the typed number to match getLoginPhone as an exact
        // string. Other types skip this check.
        if (inputType == 0 && (vaildType.value == 3
                || vaildType.value == 1)){
            if (account.value.toString() != getLoginPhone()) {
                view.context.toast("手机号有误")
                return
            }
        }
        if (inputType == 0) {
            inputType = 1
            showView(view.context)
        } else {
            // Step 1 sends the code. vaildType 6, 7 and 10 add closeTeenModeFlag "1", "2" and "3",
            // and any other type sends the code alone.
            var map = HashMap<String, String>()
            map["code"] = codeOld.value.toString()
            if (vaildType.value == 6) {
                map["closeTeenModeFlag"] = "1"
            } else if (vaildType.value == 7) {
                map["closeTeenModeFlag"] = "2"
            } else if (vaildType.value == 10) {
                map["closeTeenModeFlag"] = "3"
            }
            runInLifeCycle {
                clickViladNext(map, this)
            }
        }
    }

    fun getChangePhoneConfig() {
        runInLifeCycle {
            val result = httpHelper.getChangePhoneConfig()
            withContext(Dispatchers.Main) {
                // The result is applied on Main first, then a model with showProgress false is
                // emitted, which replaces whatever the previous emission held.
                applyChangePhoneConfigResult(this@AccountManagerViewModel, result)
                _uiState.value = UserUiModel(showProgress = false)
            }
        }
    }

    //获取验证码
    fun getImageCode(context: Context, type: Int, phone: String) {
        // A successful image-code check emits getCode true. A failure emits nothing, so the screen
        // keeps its last state.
        showCodeDialog(context, ImageCodeVo(0, type, phone, areaCode.value.toString()), object : ImgCodeCallBack {
            override fun result(status: Boolean, msg: String?) {
                if (status) {
                    _uiState.value = UserUiModel(getCode = true)
                }
            }
        })
    }

    /**
     * Both are only forwarded, as intent extras, by clickChangePhoneNo.
     */
    var dayCount = 0
    var changePhoneMax = 1

    // 验证app锁
    fun verifyApplock(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.verifyApplock(map)
            // A success with null data emits nothing, and any non-success result goes to
            // applyVerifyAppLockResult on Main.
            if (result is HttpHelper.Success) {
                if (result.data != null) {
                    _uiState.value = UserUiModel(verifyApplock = result.data)
                }
            } else {
                withContext(Dispatchers.Main) {
                    applyVerifyAppLockResult(result)
                }
            }
        }
    }

    fun clickSendCode(view: View) {
        // Requests image-code type 6 for the typed number.
        getImageCode(view.context, 6, account.value.toString())
    }

    /** Next on the bind-phone screen (BindVerifiyActivity2): the typed number goes to the code page, which binds it (sign type 2). */
    fun clickGotoSendCode(view: View) {
        ARouter.getInstance().build("/sign/SendCode").withString("account", account.value.toString())
            .withString("area_code", areaCode.value.toString()).withInt("sign_type", 2).navigation()
    }

    fun bindingPhone(tip: String?) {
        runInLifeCycle {
            val result = httpHelper.bindingPhone(HashMap<String, String>().apply {
                this["areaCode"] = areaCode.value.toString()
                this["loginName"] = tip.toString()
                // jid falls back to an empty string when no account is available, and type carries
                // vaildType as text.
                this["jid"] = getAccount() ?: ""
                this["type"] = vaildType.value.toString()
            })
            if (result is HttpHelper.Success) {
                _uiState.value = UserUiModel(bindingPhone = result.data)
            } else {
                // Any result that is not Success is treated as Error here, and its exception
                // message may itself be null.
                _uiState.value = UserUiModel(showError = (result as HttpHelper.Error).exception.message)
            }
        }
    }

    //设置密保问题
    fun setProblem(map: HashMap<String, String>) {
        runInLifeCycle {
            // The loading state is posted on Main before the request starts, and the result is
            // applied on Main afterwards.
            withContext(Dispatchers.Main) {
                showSetProblemLoading()
            }
            val result = httpHelper.setProblem(map)
            withContext(Dispatchers.Main) {
                applySetProblemResult(result)
            }
        }
    }

    //注销账号
    fun cancellationAccount() {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                cancellationAccountLoading()
            }
            val result = httpHelper.cancellationAccount(HashMap<String, String>().apply {
                // The cancellation request always sends type "1".
                this["type"] = "1"
            })
            withContext(Dispatchers.Main) {
                cancellationAccountResult(result)
            }
        }
    }


    fun showView(context: Context) {
        // Title and button text are set at once, while the remaining fields are posted and land on
        // a later main-loop pass. Posting "" to codeOld hides Next through its override, and the
        // image code uses type 5 for vaildType 4 and type 6 otherwise.
        if (inputType == 1) {
            bindVildPhoneTitle.value = "请输入短信验证码"
            nextText.value = getString(com.cydario.me.R.string.next)
            bindVildPhone.postValue("")
            isVisiblePhone.postValue(View.GONE)
            isVisibleCode.postValue(View.VISIBLE)
            codeOld.postValue("")
            getImageCode(context, if (vaildType.value == 4) 5 else 6, account.value.toString())
        }
    }

    fun clickAddAccount(view: View) {
        // Opens the login route with type 101 to add another account.
        ARouter.getInstance()
            .build("/sign/Login")
            .withInt("type", 101)
            .navigation()
    }

    // 登出
    fun logout(context: Context, type: Int = 0) {
        // Type 1 also sends appLock "0" through modifyPrivacySetting, in its own lifecycle block,
        // before the logout request.
        if (type == 1) { //关闭app锁
            modifyPrivacySetting(HashMap<String, String>().apply {
                this["appLock"] = "0"
            })
        }
        runInLifeCycle {
            // The logout result is not checked, so logoutSteps runs on Main once the call returns,
            // whatever the server answered.
            httpHelper.logout()
            withContext(Dispatchers.Main) {
                logoutSteps(context)
            }
        }
    }

}
