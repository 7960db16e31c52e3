/*
 * Shows a paged list of banned users backed by listData, which the adapter displays directly. The
 * first page is requested when the view is created. Each load-more advances offset, writes it into
 * the shared map and requests again through FindViewModel. Every page the view model publishes is
 * appended to listData, and a page shorter than 30 stops further loading. Tapping a row opens that
 * user's info by id.
 */
package com.cydario.main.ui.activity.find

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.main.R
import com.cydario.main.databinding.ActivityBanUserLayoutBinding
import com.cydario.main.model.BanUser
import com.cydario.main.ui.viewmodel.main.FindViewModel

class BanUserListActivity :
    BaseTitleActivity<ActivityBanUserLayoutBinding, FindViewModel>() {

    private val listData: MutableList<BanUser> = mutableListOf()
    /**
     * Page counter, starting at 1 and advancing by one per load-more.
     */
    private var offset: Int = 1
    /**
     * Sent with every request; offset is copied in only here, so later changes must be written
     * into the map too.
     */
    private val map: HashMap<String, String> = hashMapOf(
        "limit" to "30",
        "offset" to offset.toString()
    )

    private val adapter =
        object : BaseQuickAdapter<BanUser, BaseViewHolder>(
            R.layout.main_item_ban_user_layout,
            listData
        ) {
            override fun convert(holder: BaseViewHolder, item: BanUser) {
                holder.getView<TextView>(R.id.tvItem1)
                    .text = DateUtils.dateString(item.updateTime, "yyyy.MM.dd")
                holder.getView<TextView>(R.id.tvItem2).text = item.nickName
                holder.getView<TextView>(R.id.tvItem3).text = item.account
                holder.getView<TextView>(R.id.tvItem4).text = item.statusReason
                // Odd positions get a tint and even ones clear it, since recycled views keep the
                // previous row's colour.
                if (holder.layoutPosition % 2 == 1) {
                    holder.itemView.setBackgroundColor(getKtxColor(com.cydario.commonlib.R.color.color_f4f9ff))
                } else {
                    holder.itemView.background = null
                }
            }
        }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model: FindViewModel.FindUiModel ->
            model.bannedUserList?.let {
                // A page shorter than the limit means there is nothing more to load
                if (it.size < 30) {
                    vt.mZMSmartRefreshLayout.setNoMoreData(true)
                } else {
                    // A full page only ends the footer animation so loading can continue.
                    vt.mZMSmartRefreshLayout.closeHeaderOrFooter()
                }
                // Pages are appended, never replaced, as refresh is disabled.
                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
            if (model.showError1 != null) {
                vt.findTip.gone()
            }
        }
    }

    override fun onDestroy() {
        vt.mMarqueeTextView.clearAnimation()
        super.onDestroy()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        title = "平台部分账号违规整治"
        vt.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(this@BanUserListActivity)
        vt.mRecyclerView.adapter = adapter
        vt.mZMSmartRefreshLayout.setEnableRefresh(false)
        vt.mZMSmartRefreshLayout.setOnLoadMoreListener(::onLoadMore)
        mViewModel.bannedUserList(map)
        adapter.setOnItemClickListener(::onItemClick)
    }

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes listData directly because the adapter shares that list.
        startUserInfo(listData[position].id)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment: the first load-more sends "2", the next "3".
        map["offset"] = (++offset).toString()
        mViewModel.bannedUserList(map)
    }

    override fun viewBindingContent(): ActivityBanUserLayoutBinding =
        ActivityBanUserLayoutBinding.inflate(layoutInflater, vb.contentLayout, false).also {
            vb.contentLayout.addView(it.root)
        }
}
