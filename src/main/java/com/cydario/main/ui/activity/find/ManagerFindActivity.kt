/*
 * Builds a list of feature entries, each an ItemVo holding an index, icon, label and click action,
 * and shows it in a recycler under a small text header, with paging and pull-to-refresh turned
 * off. Feature flags decide which entries getItems puts into the list, so it shrinks as switches
 * turn off. loadData and refresh both submit a fresh list from getItems. buildViews asks the view
 * model for settings, and createObserver writes each returned flag into the item whose index
 * equals that flag's position, then redraws. Posting goes through the shared main handler, with
 * this activity as the token.
 */
package com.cydario.main.ui.activity.find

import app.common2.HandlerPoster
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.model.ItemVo
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.circleSwitch
import com.cydario.commonlib.helper.ext.gameSwitch
import com.cydario.commonlib.helper.ext.nearHomeSwitch
import com.cydario.commonlib.helper.ext.rankingSwitch
import com.cydario.commonlib.helper.ext.safeSchoolSwitch
import com.cydario.commonlib.helper.ext.seagullQuick
import com.cydario.commonlib.helper.ext.soreLotteryOpen
import com.cydario.commonlib.helper.ext.strangerSwitch
import com.cydario.commonlib.helper.ext.teenOpen
import com.cydario.commonlib.helper.ext.trendsSwitch
import com.cydario.commonlib.helper.ext.welfareSwitch
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R
import com.cydario.main.ui.activity.near.NearbyListActivity
import com.cydario.main.ui.fragment.find.FindSecondActivity
import com.cydario.main.ui.viewmodel.main.FindViewModel

class ManagerFindActivity : BaseRecyclerActivity<ItemVo, FindViewModel>() {

    /**
     * One instance is passed to setAdapter and later redrawn by the observer, so switch changes
     * show in the same list.
     */
    private val adapter by lazy {
        ManagerFindAdapter(this, R.layout.main_item_find_manager_item_layout)
    }


    override fun buildViews() {
        setTitle(getString(R.string.find_manager))

        val infoView = TextView(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            text = getString(R.string.find_manager_info)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setPadding(16.dip2px(), 0, 0, 0)
            setTextColor(getKtxColor(CommonR.color.color_999999))
            setBackgroundColor(getKtxColor(CommonR.color.color_normal))
        }

        setContentMargin(0, 0)
        addHeader(infoView, 28.dip2px())
        setAdapter(adapter)
        setEnableLoadMore(false)
        setEnableRefresh(false)
        // The result comes back through uiState in createObserver, where it can only update items
        // already present in data when the state is emitted.
        mViewModel.findSettings()
    }

    override fun loadData() {
        submitList(getItems(this@ManagerFindActivity))
    }

    override fun refresh() {
        loadData()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // A zero delay means the runnable is queued for the next turn of the main handler rather
        // than run at once.
        return postDelayed(runnable, 0L)
    }

    // Posts on the shared main handler, using this activity as the token
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { state ->
            // The position in findSettings is matched against each item's index
            state.findSettings?.let {
                // For example, flags [true, false, true] against items with indexes 0, 2 and 5 set
                // item 0 to true and item 2 to true; position 1 matches nothing, and item 5 is
                // never reached because the list has only three flags.
                it.forEachIndexed { index, switch ->
                    data.forEach { item ->
                        if (index == item.index) {
                            item.switch = switch
                            // This leaves the inner loop after the first match and goes on to the
                            // next flag, so when two items share an index only the first is
                            // updated.
                            return@forEachIndexed
                        }
                    }
                }
                // This runs once per emitted settings list, even when no index matched.
                adapter.notifyDataSetChanged()
            }

            state.showError?.let {
                toast(it)
            }
        }
    }

    companion object {
        /**
         * Each feature keeps a fixed index whatever its list position, and 12 is never used.
         * Entries 5 and 6 are always added, so with every switch off the list holds just those
         * two, at positions 0 and 1.
         */
        fun getItems(context: Context): MutableList<ItemVo> {
            val items = mutableListOf<ItemVo>()
            // The entry needs both the AppUtils check and the remote switch to be true.
            if (AppUtils.isShowRank() && rankingSwitch) {
                items.add(ItemVo(0, R.mipmap.find_dengji, getString(R.string.find_item1)) {
                    ARouter.getInstance()
                    ARouter.getInstance().build("/mine/ranking").navigation()
                })
            }
            if (AppUtils.isShowTrends() && trendsSwitch) {
                items.add(ItemVo(1, R.mipmap.find_dongtai, getString(R.string.find_item2), onClick = ManagerFindGetItems2))
            }
            if (safeSchoolSwitch) {
                items.add(ItemVo(2, R.mipmap.find_anquan, getString(R.string.find_item3), onClick = ManagerFindGetItems3))
            }
            if (welfareSwitch) {
                items.add(ItemVo(3, R.mipmap.find_qiandao, getString(R.string.find_item4), onClick = ManagerFindGetItems4))
            }
            if (soreLotteryOpen) {
                items.add(ItemVo(4, R.mipmap.find_integral, getString(R.string.find_item5), onClick = ManagerFindGetItems5))
            }


            // The context is passed in so that the click handler can start screens from it.
            items.add(ItemVo(5, R.mipmap.find_souyisou, getString(R.string.find_item6), onClick = ManagerFindGetItems6(context)))
            items.add(ItemVo(6, R.mipmap.find_yaoqing, getString(R.string.find_item7), onClick = ManagerFindGetItems7))
            if (teenOpen) {
                items.add(ItemVo(7, R.mipmap.find_health, getString(R.string.find_item8), onClick = ManagerFindGetItems8))
            }
            // Added only when the value is non-null and not empty by isEmptyBase; that same value
            // goes to the click handler.
            seagullQuick?.let {
                if (!it.isEmptyBase()) {
                    items.add(ItemVo(8, R.mipmap.find_quick, getString(R.string.find_item9), onClick = ManagerFindGetItems9(context, it)))
                }
            }

            if (strangerSwitch) {
                items.add(ItemVo(9, R.mipmap.find_moyou, getString(R.string.find_item10)) {
                    val intent = Intent(context, FindSecondActivity::class.java)
                    // The type extra is all that tells this entry apart from the circle entry
                    // below, which opens the same activity with type 1.
                    intent.putExtra("type", 0)
                    context.startActivity(intent)
                })
            }
            if (circleSwitch) {
                items.add(ItemVo(10, R.mipmap.find_ququan, getString(R.string.find_item11)) {
                    val intent = Intent(context, FindSecondActivity::class.java)
                    intent.putExtra("type", 1)
                    context.startActivity(intent)
                })
            }
            if (nearHomeSwitch) {
                items.add(ItemVo(11, R.mipmap.find_fujin, getString(R.string.find_item12)) {
                    NearbyListActivity.start(context)
                })
            }
            if (gameSwitch) {
                items.add(ItemVo(13, R.mipmap.find_youxi, getString(R.string.find_item14), onClick = ManagerFindGetItems13(context)))
            }

            return items
        }
    }
}
