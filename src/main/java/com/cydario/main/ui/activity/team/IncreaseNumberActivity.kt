/*
 * Shows the upgrade tiers for one group, whose id comes from the "account" intent extra, as a
 * three-column grid of cards. onBindViewModel loads the group and the current user's membership on
 * an IO coroutine and closes the screen if either is missing; otherwise initView runs. On its
 * first call, initView sets up the grid and loads the rules HTML, and on every call it refreshes
 * the header and asks the view model for the tier config. The uiState observer fills the shared
 * list from that config plus one trailing unlimited tier, and it calls initView again after a
 * successful upgrade. A bus event for expansion settings updates the group's size and the header.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.R.color
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.bus.LiveEvent
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityIncreaseNumberBinding
import com.cydario.main.model.IncreaseModel
import com.cydario.main.ui.viewmodel.team.IncreaseNumberViewModel
import com.cydario.main.utils.DensityUtils
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/TeamMemberIncrease")
class IncreaseNumberActivity : BaseDbActivity<IncreaseNumberViewModel, ActivityIncreaseNumberBinding>() {

    /**
     * Backing list shared with the adapter, mutated in place and followed by notifyDataSetChanged;
     * initView also uses its emptiness as a first-run flag.
     */
    private val listData: ArrayList<IncreaseModel> = arrayListOf()

    //群升级
    private val adapter = object : BaseQuickAdapter<IncreaseModel, BaseViewHolder>(
        R.layout.main_item_increase_num_layout, listData
    ) {
        override fun convert(holder: BaseViewHolder, item: IncreaseModel) {
            //群类型
            val t1 = holder.getView<TextView>(R.id.tvNumber)
            //群类型解释
            val t2 = holder.getView<TextView>(R.id.tvInfo)
            //群剩余
            val t3 = holder.getView<TextView>(R.id.tvResidue)
            //按钮
            val button = holder.getView<TextView>(R.id.btn1)
            //不限制
            val isNoLimit = item.maxGroupCount == -1
            t1.text = when {
                isNoLimit -> {
                    "万人群"
                }
                else -> {
                    "${item.maxNumberCount}人群"
                }
            }
            t2.text = when {
                isNoLimit -> {
                    "商城购买获得"
                }
                // vipType 1 builds a VIP label and 2 an SVIP label; any other value is a free
                // tier. Example: min 2, max 5, maxGroupCount 3 gives "VIP2-5可获得3个", min equal to
                // max (3) gives "VIP3", min 0 with max 4 gives just "VIP".
                item.vipType == 1 -> {
                    val vip = when {
                        item.minVipGrade == item.maxVipGrade -> {
                            "VIP${item.minVipGrade}"
                        }
                        item.minVipGrade > 0 -> {
                            "VIP${item.minVipGrade}-${item.maxVipGrade}"
                        }
                        else -> {
                            "VIP"
                        }
                    }
                    if (item.maxGroupCount > 1) {
                        "${vip}可获得${item.maxGroupCount}个"
                    } else {
                        "${vip}可获得"
                    }
                }
                item.vipType == 2 -> {
                    val vip = when {
                        item.minVipGrade == item.maxVipGrade -> {
                            "SVIP${item.minVipGrade}"
                        }
                        item.minVipGrade > 0 -> {
                            "SVIP${item.minVipGrade}-${item.maxVipGrade}"
                        }
                        else -> {
                            "SVIP"
                        }
                    }
                    if (item.maxGroupCount > 1) {
                        "${vip}可获得${item.maxGroupCount}个"
                    } else {
                        "${vip}可获得"
                    }
                }
                else -> {
                    if (item.maxGroupCount > 1) {
                        "可免费获得${item.maxGroupCount}个"
                    } else {
                        "可免费获得"
                    }
                }
            }
            t3.text = if (isNoLimit) {
                "不限制"
            } else {
                "剩余${item.surplusGroupCount}个"
            }

            // Elvis binds tighter than <=, so a null team counts as size 0. The unlimited row is
            // always enabled; others are disabled when the tier is not larger than the current
            // size or none remain. Example: current 500, tier 1000 with 2 left enables it; tier
            // 500 disables it.
            button.isEnabled =
                isNoLimit || (item.maxNumberCount <= mViewModel.team?.groupMaxCount ?: 0
                        || item.surplusGroupCount <= 0).not()

            // The unlimited row opens the coupon list filtered to group expansion; ordinary tiers
            // go to the view model's upgrade flow with this item.
            button.setOnClickListener {
                if (isNoLimit) {
                    ARouter.getInstance().build("/mine/couponList")
                        .withSerializable("type", CouponType.GROUP_EXPANSION)
                        .navigation()
                } else {
                    mViewModel.clickUpgrade(this@IncreaseNumberActivity, item)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_increase_number

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = getString(R.string.team_manager_item3)
        setToolBar(options)
    }

    override fun createObserver() {
        "team_expansion_setting".observeBus(this) { liveEvent ->
            if (liveEvent.content is Int) {
                // Only an Int payload changes the stored group size, but the header below is
                // rewritten for any payload.
                mViewModel.team?.groupMaxCount = liveEvent.content as Int
            }
            // The span starts at 3 because "此群是" has three characters, so it colours exactly the
            // number: a payload of 2000 colours characters 3 to 7.
            mViewModel.teamNumber.value =
                "此群是${liveEvent.content}人群".getSpanColor(
                    3,
                    3 + liveEvent.content.toString().length
                )
        }
        mViewModel.uiState.observe(this) {
            // Loading is shown here but is dismissed only on upgrade success or error.
            if (it.showProgress) showLoading()
            if (it.upgradeGroup != null) {
                dismissLoading()
                toast("升级成功")
                // Re-running initView after an upgrade only refreshes the header and reloads the
                // config, since the list is already filled.
                initView()
            }
            it.groupUpgradeConfig?.let {
                // Clearing first keeps the appended unlimited row from piling up on each config
                // reload.
                listData.clear()
                listData.addAll(it)
                listData.add(
                    IncreaseModel(
                        -1, 10000,
                        0, 0,
                        0, 0
                    )
                )
                adapter.notifyDataSetChanged()
            }
            it.showError?.let {
                this.showMessageDialog(it, null)
                dismissLoading()
            }
        }
    }

    /**
     * All posts go through one shared main-thread handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Passing this activity as the token lets every callback posted for it be removed by token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onBindViewModel(binding: ActivityIncreaseNumberBinding) {
        binding.viewModel = mViewModel
        mViewModel.teamId = intent.getStringExtra("account")
        // Group and member lookups run off the main thread; the switch to Main is needed for the
        // toast, finish and view setup.
        runInLifeCycleIO {
            mViewModel.team = GroupManager.instance.getByGroupId(mViewModel.teamId.toString())
            mViewModel.member = GroupManager.instance.getByMemberId(
                mViewModel.teamId.toString(),
                com.cydario.commonlib.helper.ext.getUserId().toString()
            )
            withContext(Dispatchers.Main) {
                if (mViewModel.team == null) {
                    toast(getString(com.cydario.commonlib.R.string.base_data_exception))
                    finish()
                } else {
                    if (mViewModel.member == null) {
                        toast(getString(com.cydario.commonlib.R.string.base_data_exception))
                        finish()
                    } else {
                        initView()
                    }
                }
            }
        }
    }

    /**
     * Fetches the group upgrade rules as HTML; only the first array element's "value" is used, an
     * empty array or missing key shows nothing, and failures are ignored.
     */
    private fun initHtml() {
        val params = hashMapOf<String, String>()
        params["dictType"] = "groupUpRule"
        NIMClient.getHtml(params, object : RequestCallback<JsonArray> {

            override fun onSuccess(json: JsonArray) {
                if (json.size() > 0) {
                    val `object` = json[0].asJsonObject
                    if (`object`.has("value")) {
                        val html = `object`["value"].asString
                        // The WebView is touched only on the UI thread, hence the explicit hop
                        // from the callback.
                        runOnUiThread {
                            db.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                        }
                    }
                }
            }

            override fun onFailed(error: Int, msg: String) {}
        })
    }


    internal fun initView() {
        //初始化adapter
        if (listData.isEmpty()) {
            db.recyclerView.layoutManager = GridLayoutManager(this, 3)
            val spacing = DensityUtils.dp2px(10F)
            db.recyclerView.addItemDecoration(
                GridItemDecoration(
                    spacing, spacing,
                    color.transparent.getKtxColor(), false
                )
            )
            db.recyclerView.adapter = adapter

            initHtml()
        }

        // The header reflects the group's current size, for example "此群是500人群" with "500"
        // coloured.
        mViewModel.teamNumber.value =
            ("此群是${mViewModel.team?.groupMaxCount}人群").getSpanColor(3, 3 +
                    mViewModel.team?.groupMaxCount.toString().length)
        // The result of this request arrives through uiState, where the observer rebuilds the
        // list.
        mViewModel.groupUpgradeConfig()
    }
}
