/*
 * Shows a paged blessing-bag record for the logged-in user in one of two modes set by the "type"
 * argument: 1 reads receiveList and 0 reads userList. onViewCreated sets up the list and asks for
 * page 1 of the current year. Each uiState emission that carries a record fills in the header
 * totals and appends that page to listData. onLoadMore moves to the next page, and updateTime
 * resets the page, the list and the empty state before it fetches another year.
 */
package com.cydario.main.ui.activity.blessing

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.velretia.socket.utils.DateUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.databinding.FragmentBlesssingRecordLayoutBinding
import com.cydario.main.model.UserReceiveInfo
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel
import app.camera.CameraSurfaceHelper
import app.common.CommonUtils2
import app.common2.HandlerPoster

class BlessingRecordFragment :
    BaseVBFragment<FragmentBlesssingRecordLayoutBinding, BlessingBagViewModel>(),
    OnLoadMoreListener {

    /**
     * If the arguments or the key are missing, the value is 0, which selects the userList mode.
     */
    private val type: Int by lazy { arguments?.getInt("type") ?: 0 }

    override fun viewBinding() = FragmentBlesssingRecordLayoutBinding.inflate(layoutInflater)

    /**
     * The adapter renders this list directly. Pages are appended to it, and only updateTime clears
     * it.
     */
    private val listData = mutableListOf<UserReceiveInfo>()
    private val adapter by lazy {
        BlessingRecordAdapter(listData, type)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Only load-more is used, and paging depends on offset alone.
        vb.mZMSmartRefreshLayout.setEnableRefresh(false)
        vb.mZMSmartRefreshLayout.setOnLoadMoreListener(this)
        vb.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter
        // This is set before getData so the first request sends the current year, not the field's
        // initial value.
        year = DateUtils.getCurData("yyyy")
        if (type == 1) {
            vb.tvInfo.gone()
        } else {
            // This applies outside mode 1 only; in mode 1 the info view is hidden.
            vb.tvInfo.setOnClickDelayedListener {
                RouteNavigator.navigate("/mine/Coupon")
            }
        }
        getData()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            model.blessingRecord?.let { record ->
                dismissLoading()
                val userInfo = loginUserInfo()
                if (userInfo != null) {
                    vb.ivHeader.loadAvatar(
                        SmartUtil.dp2px(60f),
                        userInfo.portrait,
                        userInfo.id
                    )
                    RouteNavigator.setConcatText(userInfo.nickName, if (type == 1) "一共发出" else "一共收到", vb.tvName)
                }
                vb.tvValueExp.text = NumberFormatUtils.format(record.totalNum)
                vb.tvValueVip.text = NumberFormatUtils.format(record.totalNumVip)
                CommonUtils2.setFormattedText("共", record.blessingBagNum, "个福袋", vb.tvCount)
                if (type == 1) {
                    vb.tvBack.text = CameraSurfaceHelper.concatStringQuint("累计退回:", NumberFormatUtils.format(record.backNum),
                        "经验券/",
                        NumberFormatUtils.format(record.backNumVip),
                        "张会员券")
                }
                // A page counts as full at 20 items. A page of 20 keeps load-more enabled, while
                // 13 items or a null list mark that no more data is left.
                if ((type == 1 && (record.receiveList == null || record.receiveList!!.size < 20)) || (type == 0 && (record.userList == null || record.userList!!.size < 20))) {
                    vb.mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    vb.mZMSmartRefreshLayout.closeHeaderOrFooter()
                }
                // The empty layout replaces the list only when the first page (offset 1) comes
                // back empty. An empty later page only stops further loading.
                if ((type == 1 && (record.receiveList.isNullOrEmpty() && offset == 1)) || (type == 0 && (record.userList.isNullOrEmpty() && offset == 1))) {
                    vb.mZMSmartRefreshLayout.gone()
                    vb.emtyLayout.visible()
                }
                //不显示具名 特殊处理 赋值
                if (type == 1 && record.userList == null && record.receiveList != null) {
                    // Each entry gets the logged-in user's name and portrait, or empty strings
                    // when no user is logged in. receiveValue copies faceValue.
                    record.receiveList?.forEach { u ->
                        u.nickName = userInfo?.nickName ?: ""
                        u.portrait = userInfo?.portrait ?: ""
                        u.receiveValue = u.faceValue
                    }
                }
                if (type == 1) {
                    listData.addAll(record.receiveList ?: mutableListOf())
                } else {
                    listData.addAll(record.userList ?: mutableListOf())
                }
                // A full rebind follows because pages are appended in place to the list the
                // adapter holds.
                adapter.notifyDataSetChanged()
            }
            // An error dismisses the loading state and shows a toast, and the list keeps the rows
            // it already had.
            model.showError?.let {
                dismissLoading()
                requireActivity().toast(it)
            }
        }
    }

    /**
     * This is a one-based page index, sent as a string along with type and year.
     */
    private var offset = 1
    private var year:String="2023"
    fun getData(){
        mViewModel.blessingRecord(hashMapOf("offset" to offset.toString(), "type" to type.toString(), "year" to year))
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // This calls postDelayed with zero delay, so immediate posts take the same path as delayed
        // ones.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The fragment is passed as the token, so its queued runnables can be removed from the
        // main handler by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        offset++
        getData()
    }

    fun updateTime(time:String){
        year = time
        offset = 1
        listData.clear()
        // This clears the no-more-data flag and shows the list again, so a new year can page even
        // after the last year ran out or came back empty.
        vb.mZMSmartRefreshLayout.setNoMoreData(false)
        vb.mZMSmartRefreshLayout.visible()
        vb.emtyLayout.gone()
        getData()
    }
}
