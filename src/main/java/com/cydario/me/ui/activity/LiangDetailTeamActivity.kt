/*
 * Shows the user's group vanity numbers in a two-column grid and offers buttons to buy or exchange
 * one. On creation the grid is set up and the view model is asked for the groups. The uiState
 * observer then fills the shared row list, shows either an empty view or the title, and caps the
 * grid height for long lists. The buy button reuses the cached config list if it has been loaded;
 * otherwise it requests config type 2, and when that arrives the list is cached and the selection
 * dialog opens.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.velretia.socket.xmpp.db.model.TeamModel
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.baselib.R.color
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.me.R
import com.cydario.me.databinding.ActivityLiangDetailTeamLayoutBinding
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.me.model.VipMember
import com.cydario.me.ui.activity.coupon.newliang.NewLiangExchangeActivity
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import com.cydario.me.view.SelectLiangCouponDialog
import com.cydario.commonlib.helper.dip2px
import org.jetbrains.anko.startActivity

@Route(path = "/mine/TeamLiang")
class LiangDetailTeamActivity : BaseTitleActivity<ActivityLiangDetailTeamLayoutBinding, UserInfoViewModel>() {

    /**
     * Null until a getLiangConfig result arrives; once set, later buy taps open the dialog without
     * fetching again.
     */
    private var list: List<VipMember>?=null
    /**
     * The adapter holds this same list by reference, so rows change only by mutating it and then
     * calling notifyDataSetChanged.
     */
    private val listData = arrayListOf<TeamModel>()
    private val adapter = object: BaseQuickAdapter<TeamModel,BaseViewHolder>(R.layout.me_item_team_liang_layout,listData){
        override fun convert(holder: BaseViewHolder, item: TeamModel) {
            holder.setText(R.id.tvName,item.name)
            holder.setText(R.id.tvId,"ID:${item.groupNo}")
            // Formats beautifulNumberTime as a yyyy-MM-dd date and appends the expiry suffix.
            holder.setText(R.id.tvTime,"${DateUtils.dateString(item.beautifulNumberTime, "yyyy-MM-dd")}到期")

        }
    }

    override fun viewBindingContent(): ActivityLiangDetailTeamLayoutBinding {
        // Inflates into the base layout's contentContainer and attaches to it there, rather than
        // building a standalone root.
        return ActivityLiangDetailTeamLayoutBinding.inflate(
            layoutInflater,
            vb.contentContainer,
            true
        )
    }

    override fun createObserver() {
        // Each emitted state is checked field by field, so a single emission can show progress and
        // deliver data at the same time.
        mViewModel.uiState.observe(this) { uiModel ->
            uiModel.let {
                if (it.showProgress) {
                    showLoading()
                }
                // Caches the config and opens the dialog straight away, so the first buy tap ends
                // in the dialog once loading finishes.
                it.getLiangConfig?.let {
                    dismissLoading()
                    list = it
                    showSelectDialog()
                }
                it.showError?.let { errorMsg ->
                    toast(errorMsg)
                    dismissLoading()
                }
                it.getLiangGroup?.let { data->
                    dismissLoading()
                    // Appends to any rows already present instead of replacing them.
                    listData.addAll(data)
                    // Checked after the append, so the empty view appears only when no rows exist
                    // at all.
                    if(listData.isEmpty()){
                        adapter.setEmptyView(R.layout.empty_team_liang_layout)
                    }else{
                        vt.tvTitle.visible()
                    }
                    // With two columns, seven items make four rows; above six items the grid is
                    // fixed at 330 dp and scrolls inside that height.
                    if(listData.size>6){
                        val layoutParams: ViewGroup.LayoutParams = vt.mRecyclerView.layoutParams
                        layoutParams.height = dp2px(330)
                        vt.mRecyclerView.layoutParams = layoutParams
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("我的群靓号")

        vt.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        //设置item之间的间隔
        vt.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                8f.dip2px(),
                15f.dip2px(),
                getKtxColor(color.transparent),
                true
            )
        )
        vt.mRecyclerView.adapter = adapter

        mViewModel.getLiangGroup()
        vt.tvBuy.setOnClickDelayedListener {
            // apply returns the non-null list, so the elvis branch runs only while list is still
            // null.
            list?.apply {
                showSelectDialog()
            }?: mViewModel.getLiangConfig(2)
        }
        vt.tvChange.setOnClickDelayedListener {
            // Passes type 1 as an extra to the exchange screen.
            startActivity<NewLiangExchangeActivity>(
                "type" to 1
            )
        }
    }

    /**
     * The list!! relies on callers: both call sites run only after list has been set.
     */
    private fun showSelectDialog(){
        XPopup.Builder(this)
            .asCustom(SelectLiangCouponDialog(this,list!!,2))
            .show()
    }
}
