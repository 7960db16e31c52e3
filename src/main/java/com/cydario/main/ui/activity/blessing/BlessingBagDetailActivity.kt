/*
 * Shows one blessing bag's details and a paged list of its receivers. The bag comes either as a
 * serialized BlessingInfo extra or from the view model, looked up by bag id or by message id. In
 * every case buildInfo fills the header and then getData asks for the current receiver page. The
 * uiState observer drives the rest: a bag triggers buildInfo, receiver pages are appended to
 * listData (which the adapter shares), and errors roll the page offset back.
 */
package com.cydario.main.ui.activity.blessing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityBlessingDetailLayoutBinding
import com.cydario.main.model.UserReceiveInfo
import com.cydario.main.ui.view.setCopyBagPwdClick
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 祝福包详情
 */

class BlessingBagDetailActivity :
    BaseVBActivity<MainActivityBlessingDetailLayoutBinding, BlessingBagViewModel>(),
    OnLoadMoreListener {

    /**
     * Backing list shared with the adapter. Each page is appended with addAll and nothing here
     * clears it, so the list only grows.
     */
    private val listData = java.util.ArrayList<UserReceiveInfo>()
    internal val adapter: BlessingRecordAdapter by lazy {
        BlessingRecordAdapter(
            listData
        )
    }

    /**
     * One-based page number, sent as "offset". It goes up before a load-more request and comes
     * back down when that request fails, so the failed page is asked for again next time.
     */
    private var offset = 1
    var info: BlessingInfo? = null
    var isProtect = false

    /**
     * The sender and receive fields are filled later on the main thread, after the group lookup;
     * the first page of receivers is asked for here.
     */
    private fun buildInfo() {
        // Read once here, with 0 if info or the bag is null. It goes to the adapter, and the value
        // 1 later picks a fixed tvGiveType label ahead of every other case.
        val sendType = info?.blessingBag?.sendType ?: 0
        info?.apply {
            blessingBag?.apply {
                if (bagType == 2) {
                    vb.ivTopBg.drawable?.let {
                        // mutate() gives this image its own drawable state, so the tint does not
                        // reach other views that use the same resource.
                        val ic_blessing_fu = DrawableCompat.wrap(it).mutate()
                        DrawableCompat.setTint(ic_blessing_fu, Color.parseColor("#EAB870"))
                        vb.ivTopBg.setImageDrawable(ic_blessing_fu)
                    }
                    // The receive-code button is shown only to the bag's own sender (userId equals
                    // the login id), and only when a code is present.
                    if (userId == ConfigOptions.loginId && !receiveCode.isEmptyBase()) {
                        vb.tvLookPwd.visible()
                        vb.tvLookPwd.setCopyBagPwdClick(receiveCode.toString())
                    }
                }
            }
        }
        adapter.sendType = sendType
        // A non-null, non-zero openValue shows the formatted amount. Otherwise the 12-hour refund
        // notice is shown and expLayout is hidden. For bagType 2 the main-thread block below makes
        // expLayout visible again, because it runs after this line.
        if (info?.openValue != null && info!!.openValue != 0.0) {
            vb.tvValue.text = NumberFormatUtils.format(info!!.openValue)
            vb.tvInfo.setOnClickDelayedListener {}
        } else {
            vb.tvInfo.text = "12小时未领完，将原路退回"
            vb.expLayout.gone()
        }
        info?.blessingBag?.let { blessingBag ->
            runInLifeCycleIO {
                // The group lookup runs on IO. The views are then updated back on Main, since they
                // can only be touched from the main thread.
                isProtect =
                    GroupManager.instance.getByGroupId(blessingBag.groupId)?.protect == 1
                withContext(Dispatchers.Main) {
                    // 在主线程刷新发送者和领取信息
                    vb.tvName.text = blessingBag.userName
                    vb.ivHeader.loadHead(
                        blessingBag.userHead,
                        blessingBag.userId
                    )
                    vb.tvContent.text = blessingBag.greeting
                    when (blessingBag.bagType) {
                        1 -> {
                            vb.tvCount.text = "总金额"
                            // In a protected group only the bare total is shown. Otherwise the
                            // deduction amount is shown with a USDT suffix.
                            vb.tvSendType.text = if (isProtect) {
                                "${blessingBag.total}"
                            } else {
                                "${blessingBag.deductionAmount} USDT"
                            }
                        }

                        2 -> vb.expLayout.visible()

                        3 -> vb.expLayout.gone()
                    }
                    // The branches are checked in order. sendType 1 wins even when everything has
                    // been received. Otherwise receiveStatus 1 shows the all-taken text, and the
                    // fallback shows a settled/total count such as 3/10.
                    vb.tvGiveType.text = when {
                        sendType == 1 -> "指定红包"
                        blessingBag.receiveStatus == 1 ->
                            "${blessingBag.numDeal}抢完啦 共${blessingBag.total}份"

                        else -> "已领${blessingBag.settleNumber}/${blessingBag.total}"
                    }
                }
            }
        }
        // Called right away, so the receiver request is sent before the group lookup finishes.
        getData()
    }

    fun convertTime(
        time: Long,
        updateTime: Long
    ): String {
        // Integer division picks the coarsest whole unit. For example, 150 gives 2 minutes, 7200
        // gives 2 hours and 90000 gives 1 day ago, while zero or a negative value gives 1 second.
        var str = "1秒"
        if (time <= 0) {
            str = "1秒"
            return str
        } else if (time < 60) {
            str = "${time}秒"
            return str
        } else if (time >= 60 && time < 3600) {
            str = "${time / 60}分钟"
            return str
        } else if (time >= 3600 && time < 86400) {
            str = "${time / 3600}小时"
            return str
        } else if (time >= 86400) {
            str = "${time / 86400}天前"
            return str
        } else {
            str = DateUtils.dateString(updateTime, "yyyy-MM-dd HH:mm")
            return str
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.main_activity_blessing_detail_layout
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) {
                showLoading()
            }
            uiModel.getBlessingInfo?.let {
                dismissLoading()
                info = it
                buildInfo()
            }
            uiModel.userReceiveInfo?.let {
                dismissLoading()
                // 20 is taken as the page size. A shorter page marks no more data, and a full page
                // only closes the footer so more can load.
                if (it.size < 20) {
                    vb.mZMSmartRefreshLayout.setNoMoreData(true)
                } else {
                    vb.mZMSmartRefreshLayout.closeHeaderOrFooter()
                }

                // The empty view appears only when the first page is empty. An empty later page
                // leaves the list already shown in place.
                if (it.isEmpty() && offset == 1) {
                    vb.mRecyclerView.gone()
                    vb.emtyLayout.visible()
                } else {
                    vb.mRecyclerView.visible()
                    vb.emtyLayout.gone()
                }

                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
            uiModel.showError?.let {
                dismissLoading()
                // The offset is never rolled back below 1. finishLoadMore(false) ends the footer
                // animation as a failure.
                if (offset > 1) offset -= 1
                vb.mZMSmartRefreshLayout.finishLoadMore(false)
                toast(it)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        vb.llTitleBackLayout.setOnClickDelayedListener {
            finish()
        }
        vb.rightLayout.setOnClickDelayedListener {
            onNavigateRightClicked()
        }
        // Pull-to-refresh is turned off, so the list only grows through load-more.
        vb.mZMSmartRefreshLayout.setEnableRefresh(false)
        vb.mZMSmartRefreshLayout.setOnLoadMoreListener(this)
        vb.mRecyclerView.layoutManager =
            LinearLayoutManager(this)
        vb.mRecyclerView.adapter = adapter
        // The sources are tried in order: a full info extra avoids a network fetch, then a bag id,
        // then a message id as the last fallback.
        if (intent.hasExtra("info")) {
            info =
                intent.getSerializableExtra("info") as BlessingInfo
            buildInfo()
        } else if (intent.hasExtra("blessingBagId")) {
            mViewModel.getBlessingInfo(
                hashMapOf(
                    "id" to intent.getStringExtra("blessingBagId").toString()
                )
            )
        } else {
            mViewModel.getBlessingInfo(
                hashMapOf(
                    "msgId" to intent.getStringExtra("msgId").toString()
                )
            )
        }
    }

    private fun onNavigateRightClicked() {
        // Opens the blessing record screen without passing any extras.
        startActivity(Intent(this, BlessingRecordActivity::class.java))
    }

    fun getData() {
        val id = info?.blessingBag?.id
        mViewModel.userReceiveInfo(
            hashMapOf("offset" to offset.toString(), "id" to id.toString())
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request. If the request fails, the error branch of
        // the observer undoes this step.
        offset += 1
        getData()
    }

    override fun viewBinding(): MainActivityBlessingDetailLayoutBinding {
        // Inflates the binding behind every vb reference in this screen.
        return MainActivityBlessingDetailLayoutBinding.inflate(layoutInflater)
    }
}
