/*
 * Drives the membership screens: it holds the selected plan, expiry values and display flags,
 * sends repository requests, and opens the related activities and dialogs. Each request runs in
 * runInLifeCycleIO off the main thread, then switches to Dispatchers.Main and passes its
 * HttpHelper result through dealHttp. dealHttp posts a new VipUiModel on _uiState that carries
 * only that call's result, or an error message. The privacy toggles are MutableLiveData
 * subclasses: their setValue updates the cached login user's setting and calls
 * modifyPrivacySetting, whose outcome also arrives as a VipUiModel. The privilege grid, pay dialog
 * and renewal dialog read the view model's fields when they run, so those fields need to be set
 * before the user acts.
 */
package com.cydario.me.ui.viewmodule

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.LoginManager
import com.velretia.socket.xmpp.http.getUser
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.pay.PayDialog
import com.cydario.commonlib.uikit.model.DiscountCoupon
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.ui.activity.MainActivity
import com.cydario.me.R
import com.cydario.me.http.MineRepository
import com.cydario.me.model.CardVipNumVo
import com.cydario.me.model.PrivilegeVo
import com.cydario.me.model.VipGradeRecordVo
import com.cydario.me.model.VipGradeState
import com.cydario.me.model.VipMember
import com.cydario.me.model.VipRecord
import com.cydario.me.model.VipRecordVo
import com.cydario.me.ui.activity.SetUserAvatarActivity
import com.cydario.me.ui.activity.bubble.BubbleStoreActivity
import com.cydario.me.ui.activity.setting.privacy.StealthListActivity
import com.cydario.me.ui.activity.vip.BuyRecordActivity
import com.cydario.me.ui.activity.vip.OpenBlackActivity
import com.cydario.me.ui.activity.vip.VipGradeAwardActivity
import com.cydario.me.ui.fragment.MineFragment
import com.cydario.me.view.RenewalVipDialog
import com.cydario.me.view.SelectColorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipViewModel : BaseViewModel() {
    //选中的会员套餐
    var selectMember: VipMember? = null
    /**
     * clickGradeAward and clickUpgrade send this as an extra together with vipGradeExpired.
     * Nothing in this class assigns it, so it stays 0 until a caller sets it.
     */
    var vipTypeExpired: Int = 0
    /**
     * The privilege adapter reads this at bind time to choose the dark or the default item style.
     * Changing it only affects rows bound afterwards.
     */
    var isSVipBlack = false
    // vip等级过期时间
    var vipGradeExpired = 0
    /**
     * When true, openVip skips the agreement check even if isAgreement is false.
     */
    var isPrivilege = false
    //当前dialog
    var dialogFragment: DialogFragment? = null
    val label: String by lazy { VipViewModel::class.java.simpleName }
    //会员权益列表
    val vipPrivilege: MutableList<PrivilegeVo> by lazy { privilegeListDelegate().toMutableList() }

    /**
     * Every emission is a new VipUiModel with one field set and the rest at their defaults. An
     * observer should act on the non-default field and not expect results from earlier emissions
     * to be kept.
     */
    internal val _uiState = MutableLiveData<VipUiModel>()
    val uiState: LiveData<VipUiModel>
        get() = _uiState

    /**
     * give is sent as a string parameter and defaults to 0. On success the list is emitted as
     * couponVipNum.
     */
    fun couponVipNum(give: Int = 0) {
        runInLifeCycleIO {
            val result = httpHelper.couponVipNum(hashMapOf("give" to give.toString()))
            // LiveData.value may only be set on the main thread, so the coroutine returns to Main
            // from the IO dispatcher before dealHttp posts.
            withContext(Dispatchers.Main) {
                result.dealHttp { data ->
                    _uiState.value = VipUiModel(couponVipNum = data)
                }
            }
        }
    }

    /**
     * Assigns _uiState directly, so it must run on the main thread. blackDiamond and receiveReward
     * switch to Main before calling it. rewardByState calls it before launching its coroutine.
     */
    internal fun showLoading() {
        _uiState.value = VipUiModel(showProgress = true)
    }

    /** A result's data goes to the success block; an error's message is shown as showError. */
    private inline fun <T> HttpHelper<T>.dealHttp(success: (T) -> Unit) {
        // On Error the success block is skipped and only the exception message is posted as
        // showError; that message may be null.
        when (this) {
            is HttpHelper.Success -> success(data)
            is HttpHelper.Error -> _uiState.value = VipUiModel(showError = exception.message)
        }
    }

    /**
     * If findActivity finds no MainActivity, back starts the chat service with the logged-in
     * user's info instead of the default back handling. Otherwise the base behaviour runs.
     */
    override fun backClick(v: View) {
        if (KtxManager.findActivity(MainActivity::class.java) == null) {
            LoginManager.startChatService(v.context, null, loginUserInfo())
        } else {
            super.backClick(v)
        }
    }

    /**
     * Created on first use; every request below reuses the same instance.
     */
    internal val httpHelper: MineRepository by lazy {
        MineRepository()
    }

    fun blackDiamond() {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.blackDiamond()
            withContext(Dispatchers.Main) {
                // Any result other than false becomes blackDiamond = true.
                result.dealHttp { data ->
                    _uiState.value = VipUiModel(blackDiamond = data != false)
                }
            }
        }
    }

    //购买记录
    fun buyRecord(hashMap: HashMap<String, String>) {
        runInLifeCycleIO {
            val result = httpHelper.buyRecord(hashMap)
            withContext(Dispatchers.Main) {
                result.dealHttp { data ->
                    _uiState.value = VipUiModel(buyRecord = data)
                }
            }
        }
    }

    //点击购买记录
    fun buyRecords(v: View) {
        val intent = Intent(v.context, BuyRecordActivity::class.java)
        v.context.startActivity(intent)
    }

    //点击呼叫语音
    fun clickCallVoice(v: View) {
        val intent = Intent(v.context, StealthListActivity::class.java)
        // The type extra of 1 opens StealthListActivity in a different mode from clickStealth,
        // which sends no type.
        intent.putExtra("type", 1)
        v.context.startActivity(intent)
    }

    //点击装扮
    fun clickDressUp(v: View) {
        val intent = Intent(v.context, BubbleStoreActivity::class.java)
        v.context.startActivity(intent)
    }

    //点击会员等级奖励
    fun clickGradeAward(v: View) {
        val intent = Intent(v.context, VipGradeAwardActivity::class.java)
        intent.putExtra("vipGradeExpired", vipGradeExpired)
        intent.putExtra("vipTypeExpired", vipTypeExpired)
        // listData is an ArrayList, so it is passed as a Serializable extra. Its VipMember items
        // must be serializable for the intent to be delivered.
        intent.putExtra("model", listData)
        v.context.startActivity(intent)
    }

    //点击隐身模式
    fun clickStealth(v: View) {
        val intent = Intent(v.context, StealthListActivity::class.java)
        v.context.startActivity(intent)
    }

    //点击会员等级
    fun clickUpgrade(v: View) {
        // Sends the same three values as clickGradeAward, but routes by path through ARouter. The
        // target is whichever activity is registered for that path.
        ARouter.getInstance().build("/mine/vipGrade")
            .withSerializable("model", listData)
            .withInt("vipGradeExpired", vipGradeExpired)
            .withInt("vipTypeExpired", vipTypeExpired)
            .navigation()
    }

    //点击上传头像
    fun clickUploadAvatar(v: View) {
        val intent = Intent(v.context, SetUserAvatarActivity::class.java)
        v.context.startActivity(intent)
    }

    //获取会员信息
    fun getVipInfo() {
        runInLifeCycleIO {
            val result = httpHelper.getVipInfo()
            withContext(Dispatchers.Main) {
                result.dealHttp { data ->
                    _uiState.value = VipUiModel(getVipInfo = data)
                }
            }
        }
    }

    //查询会员等级奖励领取状态
    fun gradeRewardState() {
        runInLifeCycleIO {
            val result = httpHelper.gradeRewardState()
            withContext(Dispatchers.Main) {
                result.dealHttp { data ->
                    _uiState.value = VipUiModel(gradeRewardState = data)
                }
            }
        }
    }

    //积分明细列表
    fun integralDetail(offset: Int) {
        runInLifeCycleIO {
            val hashMap = hashMapOf<String, String>()
            hashMap["offset"] = offset.toString()
            // The page size is fixed at 20, and the caller chooses offset for each page.
            hashMap["limit"] = "20"
            val result = httpHelper.integralDetail(hashMap)
            withContext(Dispatchers.Main) {
                result.dealHttp { data ->
                    _uiState.value = VipUiModel(integralDetail = data)
                }
            }
        }
    }

    //会员专权列表
    fun loadPrivilegeData(privilegeRv: RecyclerView) {
        // Sets a two-column grid. Each call also adds another GridItemDecoration, so this should
        // run once per RecyclerView.
        privilegeRv.layoutManager = GridLayoutManager(privilegeRv.context, 2)
        privilegeRv.addItemDecoration(
            GridItemDecoration(
                SmartUtil.dp2px(6.0f),
                SmartUtil.dp2px(12.0f),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            )
        )
        // The adapter is built on vipPrivilege, and the click handler below looks items up in that
        // same list by position.
        privilegeRv.adapter = object :
            BaseQuickAdapter<PrivilegeVo, BaseViewHolder>(R.layout.item_vip_pri_layout, vipPrivilege) {
            override fun convert(holder: BaseViewHolder, item: PrivilegeVo) {
                val contentLayout = holder.getView<RelativeLayout>(R.id.contentLayout)
                val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                val tvInfo = holder.getView<TextView>(R.id.tvInfo)
                val ivSvip = holder.getView<ImageView>(R.id.ivSvip)
                val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
                tvTitle.text = item.title
                tvInfo.text = item.info
                // Both branches set the icon, the background and both text colours, so a recycled
                // row never keeps values from the other style.
                if (isSVipBlack) {
                    ivIcon.setImageResource(item.icon)
                    contentLayout.setBackgroundResource(R.mipmap.vip_black_pri)
                    tvTitle.setTextColor(getKtxColor(R.color.color_ffedd9))
                    tvInfo.setTextColor(getKtxColor(R.color.color_ddad8d))
                } else {
                    contentLayout.setBackgroundResource(R.drawable.shape_vip_pr_bg)
                    ivIcon.setImageResource(item.icon)
                    tvTitle.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                    tvInfo.setTextColor(getKtxColor(R.color.color_ae9686))
                }
                // Type 2 shows the black badge in its open or default form depending on
                // isSVipBlack. Type 1 shows the bubble icon, and any other type hides the badge.
                if (item.type == 2){
                    ivSvip.setImageResource(if (isSVipBlack)R.mipmap.svip_black_open else R.mipmap.svip_black_def)
                    ivSvip.visible()
                }else if (item.type == 1){
                    ivSvip.setImageResource(R.mipmap.member_ico_price_bubble)
                    ivSvip.visible()
                }else{
                    ivSvip.invisible()
                }
                holder.itemView.setOnClickDelayedListener {
                    // The item is looked up when the click happens, by the holder's current
                    // layoutPosition, rather than captured at bind time.
                    val privilegeItem = vipPrivilege[holder.layoutPosition]
                    val ws = privilegeRv.context.getString(R.string.vip_pri_web_link)
                    // The item's type is substituted into the link format string, so each
                    // privilege type opens its own page titled with the item's title.
                    MineFragment.toAgreementActivity(
                        privilegeRv.context,
                        privilegeItem.title,
                        String.format(ws, privilegeItem.type)
                    )
                }
            }
        }
    }

    /**
     * Evaluated once, on first access. Later toggles read and change this same object. If it is
     * null, the toggles skip the local update but still send their requests.
     */
    val user: UserLogin? by lazy {
        loginUserInfo()
    }
    val vipShow by lazy { MutableLiveData<Int>() }
    val svipShow by lazy { MutableLiveData<Int>() }
    val noVipShow by lazy { MutableLiveData<Int>() }
    val blackSvipShow by lazy(BlackSvipVisibilityFactory)
    val blackBtnShow by lazy(BlackBtnVisibilityFactory)
    /**
     * Starts as true. openVip blocks only on an explicit false, so a null value also passes.
     */
    val isAgreement by lazy { MutableLiveData(true) }
    val openText by lazy(OpenTextProvider)
    val vipUpgradeText by lazy { MutableLiveData<CharSequence>() }
    val vipUpgradeExp by lazy { MutableLiveData<CharSequence>() }
    val vipProgress by lazy { MutableLiveData<Int>() }
    val listData by lazy { arrayListOf<VipMember>() }
    /**
     * In vipCenter this selects the coupon or the regular endpoint. In openVip, VIP_COUPON always
     * leads to the pay dialog, and it is also passed into PayParam.
     */
    var type = OrderTypeEnum.VIP

    /**
     * All the toggles below follow the same pattern. They store and notify first, then return
     * early when the cached setting already equals value.toInt(), so binding the stored value to a
     * switch sends no request. Otherwise they update the local setting and send the field as 1 or
     * 0.
     */
    val isHideAccount = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.hideIdState == value.toInt()) return
            user?.setSettingAttribute { it?.hideIdState = value.toInt() }
            modifyPrivacySetting(hashMapOf("hideIdState" to if (value) "1" else "0"))
        }
    }
    val isHideOnline = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.hideDuration == value.toInt()) return
            user?.setSettingAttribute { it?.hideDuration = value.toInt() }
            modifyPrivacySetting(hashMapOf("hideDuration" to if (value) "1" else "0"))
        }
    }
    val isAdFilter = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.advertisement == value.toInt()) return
            user?.setSettingAttribute { it?.advertisement = value.toInt() }
            modifyPrivacySetting(hashMapOf("advertisement" to if (value) "1" else "0"))
        }
    }
    val isBanVoiceVideo = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.banVoiceVideo == value.toInt()) return
            // Unlike the other toggles, this writes the field on setting directly instead of going
            // through setSettingAttribute.
            user?.setting?.banVoiceVideo = if (value) 1 else 0
            modifyPrivacySetting(hashMapOf("banVoiceVideo" to if (value) "1" else "0"))
        }
    }
    val isLookMsg = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.quietlySeeMsg == value.toInt()) return
            user?.setSettingAttribute { it?.quietlySeeMsg = value.toInt() }
            modifyPrivacySetting(hashMapOf("quietlySeeMsg" to if (value) "1" else "0"))
        }
    }

    val isTeamHorn = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.groupHorn == value.toInt()) return
            user?.setSettingAttribute { it?.groupHorn = value.toInt() }
            modifyPrivacySetting(hashMapOf("groupHorn" to if (value) "1" else "0"))
        }
    }

    val isMassMsg = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.rejectionGroupSend == value.toInt()) return
            user?.setSettingAttribute { it?.rejectionGroupSend = value.toInt() }
            modifyPrivacySetting(hashMapOf("rejectionGroupSend" to if (value) "1" else "0"))
        }
    }

    val isMassNotRejectMsg = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.rejectedGroupSend == value.toInt()) return
            user?.setSettingAttribute { it?.rejectedGroupSend = value.toInt() }
            modifyPrivacySetting(hashMapOf("rejectedGroupSend" to if (value) "1" else "0"))
        }
    }

    val isGiveCard = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            if (user?.setting?.autoReceiveCardVoucher == value.toInt()) return
            user?.setSettingAttribute { it?.autoReceiveCardVoucher = value.toInt() }
            // Also updates the shared ConfigOptions flag, so other code that reads it sees the new
            // choice at once.
            ConfigOptions.isAutoReceiveCardVoucher = value
            modifyPrivacySetting(hashMapOf("autoReceiveCardVoucher" to if (value) "1" else "0"))
        }
    }


    //更改隐私设置
    fun modifyPrivacySetting(map: HashMap<String, String>) {
        // The toggles change the local setting before this request, and this method does not roll
        // it back on error. Success only emits modifyPrivacySetting = true.
        runInLifeCycleIO {
            val result = httpHelper.modifyPrivacySetting(map)
            withContext(Dispatchers.Main) {
                result.dealHttp {
                    _uiState.value = VipUiModel(modifyPrivacySetting = true)
                }
            }
        }
    }


    //打开会员
    fun openVip(v: View) {
        // The view is disabled for 800 ms to absorb repeated taps. The re-enable is posted
        // whichever branch runs, including the agreement toast.
        v.isEnabled = false
        if (isAgreement.value == false && !isPrivilege) {
            v.context.toast("请阅读并同意《海鸥会员服务协议》")
        } else if (type == OrderTypeEnum.VIP_COUPON || user == null || user!!.vipType <= 0)
            showPayDialog(v.context)
        else renewalVip(v)
        v.postDelayed({ v.isEnabled = true }, 800L)
    }

    //打开黑钻会员
    fun openVipBlack(v: View) {
        v.isEnabled = false
        val intent = Intent(v.context, OpenBlackActivity::class.java)
        v.context.startActivity(intent)
        v.postDelayed({ v.isEnabled = true }, 800L)
    }

    //查看权益对比
    fun privilegeClick(v: View) {
        val intent = Intent(v.context, BaseWebKitActivity::class.java)
        intent.putExtra("type", "privilegeContrast")
        v.context.startActivity(intent)
    }

    //领取奖励
    fun receiveReward(id: Int) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.receiveReward(id)
            withContext(Dispatchers.Main) {
                result.dealHttp {
                    _uiState.value = VipUiModel(receiveReward = true)
                }
            }
        }
    }

    //续费
    fun renewalVip(v: View) {
        // The dialog is constructed with this view model rather than with separate values.
        XPopup.Builder(v.context).asCustom(RenewalVipDialog(v.context, this)).show()
    }

    //根据状态查询会员等级奖励的列表
    fun rewardByState(map: HashMap<String, String>) {
        // Loading is posted before the coroutine starts, so this must be called on the main
        // thread.
        showLoading()
        runInLifeCycleIO {
            val result = httpHelper.rewardByState(map)
            withContext(Dispatchers.Main) {
                result.dealHttp { data ->
                    _uiState.value = VipUiModel(rewardByState = data)
                }
            }
        }
    }

    //选择颜色
    fun selectColor(v: View) {
        v.isEnabled = false
        XPopup.Builder(v.context).asCustom(SelectColorDialog(v.context, this)).show()
        v.postDelayed({ v.isEnabled = true }, 800L)
    }

    fun showPayDialog(context: Context) {
        // A plan must be selected first. Without one, a toast is shown and no dialog opens.
        if (selectMember == null) {
            context.toast("请选择购买的会员")
            return
        }
        val payParam = PayParam(
            selectMember!!.id,
            type,
            price = selectMember!!.price
        )
        // context must be an AppCompatActivity, or the cast throws. The returned dialog is kept in
        // dialogFragment.
        dialogFragment = PayDialog.startPayDialog((context as AppCompatActivity).supportFragmentManager, payParam)
    }

    //查询会员中心信息
    fun vipCenter() {
        runInLifeCycleIO {
            // VIP_COUPON uses the coupon centre endpoint and any other type the regular one. Both
            // results are emitted as vipCenter.
            val http = if (type == OrderTypeEnum.VIP_COUPON) httpHelper.vipCouponCenter() else httpHelper.vipCenter()
            withContext(Dispatchers.Main) {
                http.dealHttp { data ->
                    _uiState.value = VipUiModel(vipCenter = data)
                }
            }
        }
    }

    //获取用户信息
    fun fetchUser() {
        runInLifeCycleIO {
            // getUser's result is emitted unchanged, without dealHttp, so this call has no
            // showError path.
            val login = getUser()
            withContext(Dispatchers.Main) {
                _uiState.value = VipUiModel(user = login)
            }
        }
    }

    /**
     * Observers tell events apart by which field differs from its default. For example, an
     * emission with showProgress true and every other field at its default means loading.
     */
    data class VipUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val vipCenter: List<VipMember>? = null,
        val user: UserLogin? = null,
        val getVipInfo: JsonObject? = null,
        val buyRecord: List<VipRecord>? = null,
        val integralDetail: List<VipRecordVo>? = null,
        val gradeReward: List<VipGradeRecordVo>? = null,
        val discount: List<DiscountCoupon>? = null,
        val gradeRewardState: List<VipGradeState>? = null,
        val rewardByState: List<VipGradeRecordVo>? = null,
        val modifyPrivacySetting: Boolean = false,
        val couponVipNum: List<CardVipNumVo>? = null,
        val blackDiamond: Boolean = false,
        val receiveReward: Boolean = false,
    )

}
