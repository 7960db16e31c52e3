/*
 * Composes a blessing bag for one chat, reading the target account and session type from the
 * launching intent and keeping every choice in BlessingBagViewModel, which the layout binds to.
 * For group chats, onBindViewModel loads the group off the main thread, turns its member count
 * into selectable tiers and picks a default tier; other chats hide the member-count sections.
 * onViewCreated builds three tabs whose selection sets bagType and, through changeBagType, the
 * visibility LiveData of the password and cover sections. Results from picker screens (request
 * codes 100, 101, 102) write coupons, covers and the give-away method back into the same view
 * model.
 */
package com.cydario.main.ui.activity.blessing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.HandlerPoster
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Team
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getBlessingDay
import com.cydario.commonlib.helper.ext.getBlessingGrade
import com.cydario.commonlib.helper.ext.getBlessingUserType
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.main.databinding.MainActivitySendBlessingBagLayoutBinding
import com.cydario.main.model.CollectorCount
import com.cydario.main.model.CoverModel
import com.cydario.main.model.GiveBagWay
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送福袋
 */
class SendBlessingBagActivity : BaseDbActivity<BlessingBagViewModel, MainActivitySendBlessingBagLayoutBinding>() {

    /**
     * Tab titles in display order; index 0 is renamed for P2P chats in onViewCreated, so any edit
     * must happen before the forEach that creates the tabs.
     */
    private val tabs = arrayListOf("拼手气", "口令福袋", "特效福袋")

    /**
     * Created on first use; the password observer in createObserver fills it with one string per
     * password character.
     */
    private val adapter by lazy { BlessingPwdAdapterFactory() }

    override fun getLayoutId(): Int = com.cydario.main.R.layout.main_activity_send_blessing_bag_layout

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Routes through postDelayed with zero delay, so plain posts follow the same path as delayed
     * ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes the activity as the token, so these callbacks can be removed from the shared main
        // handler by token without touching other posts.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onBindViewModel(binding: MainActivitySendBlessingBagLayoutBinding) {
        binding.blessingBagViewModel = mViewModel
        mViewModel.account = intent.getStringExtra("account")
        // A missing "type" extra falls back to the Team value, so a bare intent is treated as a
        // group chat.
        mViewModel.chatType =
            SessionTypeEnum.typeOfValue(intent.getStringExtra("type") ?: SessionTypeEnum.Team.value)
        if (mViewModel.chatType == SessionTypeEnum.Team) {
            // The group lookup runs in the lifecycle-scoped IO block; everything touching views,
            // toasts or navigation is switched back to Dispatchers.Main.
            runInLifeCycleIO {
                mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.account.toString())
                withContext(Dispatchers.Main) {
                    // Groups of TEAM_TYPE_NORMAL or TEAM_TYPE_DEFAULT are refused: the team is
                    // cleared, a toast is shown and the screen closes through onNavigateUpClicked.
                    if (mViewModel.team != null && (mViewModel.team?.type == Team.TEAM_TYPE_NORMAL || mViewModel.team?.type == Team.TEAM_TYPE_DEFAULT)) {
                        mViewModel.team = null
                        toast("请至少升级为普通群后进行操作")
                        onNavigateUpClicked()
                    } else {
                        mViewModel.team?.let {
                            val countFriend: MutableList<CollectorCount> = arrayListOf()
                            // Builds member-count tiers from count(). Examples: 350 members gives
                            // 0~200 and 200~350; 1200 gives 0~200, 200~500, 500~1000 and
                            // 1000~1200. Above 2000 only TEAM_TYPE_HUNDRED_GROUP gets the five
                            // fixed tiers ending at 2000; any other type stays empty here.
                            if (it.count() > 2000) {
                                if (it.type == Team.TEAM_TYPE_HUNDRED_GROUP) {
                                    countFriend.add(CollectorCount(0, "0~200人", 200))
                                    countFriend.add(CollectorCount(0, "200~500人", 500))
                                    countFriend.add(CollectorCount(0, "500~1000人", 1000))
                                    countFriend.add(CollectorCount(0, "1000~1500人", 1500))
                                    countFriend.add(CollectorCount(0, "1500~2000人", 2000))
                                }
                            } else if (it.count() > 1000) {
                                countFriend.add(CollectorCount(0, "0~200人", 200))
                                countFriend.add(CollectorCount(0, "200~500人", 500))
                                countFriend.add(CollectorCount(0, "500~1000人", 1000))
                                countFriend.add(CollectorCount(0, "1000~${it.count()}人", it.count()))
                            } else if (it.count() > 500) {
                                countFriend.add(CollectorCount(0, "0~200人", 200))
                                countFriend.add(CollectorCount(0, "200~500人", 500))
                                countFriend.add(CollectorCount(0, "500~${it.count()}人", it.count()))
                            } else if (it.count() > 200) {
                                countFriend.add(CollectorCount(0, "0~200人", 200))
                                countFriend.add(CollectorCount(0, "200~${it.count()}人", it.count()))
                            }
                            // Fallback for 200 or fewer members and for other group types above
                            // 2000: one tier covering the whole group, e.g. 2500 gives "0~2500人".
                            if (countFriend.isEmpty()) {
                                countFriend.add(CollectorCount(0, "0~${it.count()}人", it.count()))
                            }
                            mViewModel.arrayGroup.addAll(countFriend)

                            // Defaults to the last tier; the loop walks a sorted copy, takes the
                            // first tier whose countInt is at least toUserCount (read with
                            // toInt(0)), and maps it back to its index in the unsorted list with
                            // indexOf. Example: "300" with tiers 200, 500, 1000 selects index 1; a
                            // value above every tier keeps the last index.
                            var location = countFriend.lastIndex
                            for (item in countFriend.sorted()) {
                                if (mViewModel.toUserCount.toInt(0) <= item.countInt) {
                                    location = countFriend.indexOf(item)
                                    break
                                }
                            }
                            // groupNumberWhere and groupNumber both refer to the same chosen index
                            // in countFriend.
                            mViewModel.groupNumberWhere = location
                            mViewModel.groupNumber.postValue(countFriend[location].count())
                        } ?: run {
                            // Reached when the lookup returned no group for the account.
                            toast("没有数据")
                        }
                    }
                }
            }
        } else {
            // Non-group chats have no member tiers, so both number sections are hidden.
            mViewModel.isShowNumber.postValue(View.GONE)
            mViewModel.isShowNumberPeople.postValue(View.GONE)
        }
    }

    override fun setStatus() {
        setStatusColor(R.color.color_normal, false, 0.2f)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) = setToolBar(
        ToolBarOptions().apply {
            titleString = "发福袋"
            rightString = "福袋记录"
            titleBgColor = R.color.color_normal
        }).also {
        tvRightBase?.setTextColor(getKtxColor(R.color.color_f94839))
    }.run {
        // Reads chatType set in onBindViewModel; if that has not run yet, P2P chats keep the "拼手气"
        // title.
        if (mViewModel.chatType == SessionTypeEnum.P2P) {
            tabs[0] = "普通福袋"
        }
        tabs.forEach { text ->
            db.tabLayout.newTab().apply {
                this.text = text
            }.also {
                db.tabLayout.addTab(it)
            }
        }
        // TabLayout selects the first tab as it is added, before the listener below exists, so
        // onTabSelected does not fire for it and the starting section visibility comes from the
        // view model's initial values; only the tip is refreshed here.
        updateBottomTip()
        db.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab position and bagType are numbered differently: position 1 (口令福袋) gives
                // bagType 2, position 2 (特效福袋) gives bagType 1, position 0 or a null tab gives 0.
                when (tab?.position ?: 0) {
                    1 -> {
                        // randomPwd runs each time the password tab is selected, before bagType
                        // changes.
                        mViewModel.randomPwd()
                        mViewModel.bagType = 2
                    }

                    2 -> mViewModel.bagType = 1
                    else -> mViewModel.bagType = 0
                }
                changeBagType()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // Horizontal row showing the password one character per item.
        db.recyclerView.layoutManager = LinearLayoutManager(this@SendBlessingBagActivity, RecyclerView.HORIZONTAL, false)
        db.recyclerView.adapter = adapter
    }

    private fun changeBagType() {
        // Runs after bagType is updated so the bottom tip matches the new type.
        updateBottomTip()
        when (mViewModel.bagType) {
            1 -> {
                mViewModel.passwordVisibility.value = View.GONE
                mViewModel.coverVisibility.value = View.GONE
                mViewModel.coverBottomVisibility.value = View.GONE

                // If the logged-in user's vipType or vipGrade is below what getBlessingUserType
                // and getBlessingGrade require, the effect bag is refused and tab 0 is selected;
                // that re-enters onTabSelected, sets bagType 0 and shows the cover sections again.
                // With no logged-in user no check is made.
                loginUserInfo()?.let {
                    val vipTypeOfSend = getBlessingUserType()
                    val vipGradeOfSend = getBlessingGrade()
                    if (it.vipType < vipTypeOfSend || it.vipGrade < vipGradeOfSend) {
                        // Example: required type 2 and grade 3 give "仅年SVIP3才可使用"; type 1 and
                        // grade 0 give "仅VIP才可使用".
                        toast(
                            "仅${if (vipTypeOfSend == 2) "年SVIP" else "VIP"}${if (vipGradeOfSend <= 0) "" else vipGradeOfSend.toString()}才可使用"
                        )
                        db.tabLayout.selectTab(db.tabLayout.getTabAt(0))
                    }
                }
            }
            // Password bag: password and cover shown, bottom cover hidden.
            2 -> {
                mViewModel.coverVisibility.value = View.VISIBLE
                mViewModel.passwordVisibility.value = View.VISIBLE
                mViewModel.coverBottomVisibility.value = View.GONE
            }
            else -> {
                // Type 0 bag: no password, both cover choices shown.
                mViewModel.passwordVisibility.value = View.GONE
                mViewModel.coverVisibility.value = View.VISIBLE
                mViewModel.coverBottomVisibility.value = View.VISIBLE
            }
        }
    }

    private fun updateBottomTip() {
        // vipGradeOfSend holds the required user type and picks the SVIP/VIP label, while
        // vipTypeOfSend holds the required grade that is appended, matching the toast in
        // changeBagType.
        val vipTypeOfSend = getBlessingGrade()
        val vipGradeOfSend = getBlessingUserType()
        // The VIP tip appears only for the effect bag when a user type above 0 is required; e.g.
        // type 1, grade 0 and 3 sends a day give "仅VIP用户发送，每天可发送3次". Every other case shows the
        // 12-hour refund note.
        if (mViewModel.bagType == 1 && vipGradeOfSend > 0) {
            mViewModel.blessingDayCount.value =
                "仅${if (vipGradeOfSend == 2) "年SVIP" else "VIP"}${if (vipTypeOfSend <= 0) "" else vipTypeOfSend.toString()}用户发送，每天可发送${getBlessingDay()}次"
        } else mViewModel.blessingDayCount.value = "未领取的福袋，将在12小时后原路退回"
    }

    override fun createObserver() {
        mViewModel.password.observe(this@SendBlessingBagActivity) {
            // Splits the password into one-character strings, e.g. "4821" becomes
            // ["4","8","2","1"], replacing the adapter's whole list.
            adapter.setNewInstance(it.toString().toCharArray().map { k -> k.toString() }.toMutableList())
        }
        mViewModel.errorType.observe(this@SendBlessingBagActivity) {
            // Error types 1 and 2 mark the count field with the highlight color, 3 marks the
            // experience field, and anything else resets both to the normal color.
            when (it) {
                1, 2 -> {
                    mViewModel.colorCount.postValue(R.color.color_f94839)
                    mViewModel.colorExp.postValue(R.color.color_333333)
                }

                3 -> {
                    mViewModel.colorCount.postValue(R.color.color_333333)
                    mViewModel.colorExp.postValue(R.color.color_f94839)
                }

                else -> {
                    mViewModel.colorCount.postValue(R.color.color_333333)
                    mViewModel.colorExp.postValue(R.color.color_333333)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers leave all selections untouched.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            100 -> {
                val totalMoney = data?.getStringExtra("selectTotal")
                val vipSize = data?.getIntExtra("size", 0)

                val list = data?.getSerializableExtra("cardIds")
                // sendType comes from whether the returned type equals CouponType.VIP.type; 1 is
                // then treated as membership coupons, anything else as experience coupons.
                mViewModel.sendType = (data?.getIntExtra("type", 0) == CouponType.VIP.type).toInt()
                // Nothing is applied unless the "cardIds" extra is present.
                list?.let {
                    mViewModel.total = totalMoney
                    mViewModel.cardId = it as ArrayList<String>
                    (if (mViewModel.sendType == 1) "会员券" else "经验券").also { str ->
                        mViewModel.expLabel.value = "${vipSize}张$str"

                        // Example: 3 membership cards give the label "3张会员券" and unit "张会员券";
                        // experience cards give "3张经验券" with unit "经验值".
                        db.secondTextView.text = totalMoney
                        db.tvTotalType.text = if (mViewModel.sendType == 1) "张$str" else "经验值"

                        db.tvTotalType.visible()
                    }
                }
            }

            101 -> {
                // API 33 and later use the typed getSerializableExtra overload; older versions
                // cast the untyped result.
                val coverModel =
                    if (Build.VERSION.SDK_INT >= 33) data?.getSerializableExtra("selectModel", CoverModel::class.java) else data?.getSerializableExtra("selectModel") as? CoverModel
                // The first pick becomes the whole selectModel; later picks are merged into it.
                if (mViewModel.selectModel == null) {
                    mViewModel.selectModel = coverModel
                } else {
                    // A result without a bottomUrl is a main cover pick and replaces only the
                    // cover and banner URLs; one with a bottomUrl replaces only the bottom URL and
                    // color. A null result here blanks the three cover URLs.
                    if (coverModel?.bottomUrl == null || coverModel.bottomUrl.isEmptyBase()) {
                        mViewModel.selectModel?.coverUrl = coverModel?.coverUrl ?: ""
                        mViewModel.selectModel?.receiveBannerUrl = coverModel?.receiveBannerUrl ?: ""
                        mViewModel.selectModel?.bannerUrl = coverModel?.bannerUrl ?: ""
                    } else {
                        mViewModel.selectModel?.bottomUrl = coverModel.bottomUrl
                        mViewModel.selectModel?.color = coverModel.color
                    }
                }
                // The mark goes to whichever label, cover or bottom cover, the pick belongs to.
                if (coverModel?.bottomUrl == null || coverModel.bottomUrl.isEmptyBase()) {
                    mViewModel.coverName.postValue(coverModel?.mark)
                } else {
                    mViewModel.coverBottomName.postValue(coverModel.mark)
                }
            }

            102 -> {
                val give =
                    if (Build.VERSION.SDK_INT >= 33) data?.getSerializableExtra("way", GiveBagWay::class.java) else data?.getSerializableExtra("way") as? GiveBagWay
                // A missing "way" extra changes nothing.
                give?.let {
                    mViewModel.wayModel = give
                    mViewModel.giveWay.postValue(it.text)
                }
            }
        }
    }

    override fun onNavigateRightClicked() {
        startActivity(Intent(this, BlessingRecordActivity::class.java))
    }

    override fun onNavigateUpClicked() {
        // Hides the keyboard before leaving; the refused-group path in onBindViewModel also leaves
        // through here.
        AppUtils.hideInputMethod(this)
        super.onNavigateUpClicked()
    }
}
