/*
 * Shows a paged, filterable list of coupon records, with a header holding two filter buttons. The
 * fragment's `type`, read from its arguments, decides how each row's status and time are shown and
 * which filter key is sent. A single request map (`map`) is shared by the filter dialogs, paging,
 * refresh and the initial load, so any filter set in it stays in force for later pages. Results
 * and errors come back through `mViewModel.uiState`, which hides the loading state and either
 * submits the list or shows a toast. Tapping a row opens the detail screen with the record, its
 * card id and `type`.
 */
package com.cydario.me.ui.activity.coupon.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.me.R
import com.cydario.me.databinding.HeaderCouponRecordLayoutBinding
import com.cydario.me.enums.CouponRecordType
import com.cydario.me.model.CouponRecord
import com.cydario.me.ui.activity.coupon.CouponRecordDetailActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import com.cydario.me.view.CouponRecordSelectTimeDialog
import com.cydario.me.view.CouponRecordSelectTypeDialog
import app.common2.HandlerPoster
import java.io.Serializable
import java.util.HashMap

class CouponRecordFragment: BaseRecyclerFragment<CouponRecord, CouponViewModel>() {
    /**
     * Read from the "state" argument in buildViews and left at 0 if there are no arguments; the
     * adapter, the filter dialog and every request depend on it.
     */
    private var type = 0
    /**
     * Inflated on first access, which needs `layoutInflater`, so it must not be touched before the
     * fragment can inflate views.
     */
    private val header by lazy {
        HeaderCouponRecordLayoutBinding.inflate(layoutInflater)
    }
    /**
     * Replaced in buildViews by `getRequestMap()` plus "type". After that, each dialog and paging
     * call changes this one map in place.
     */
    private var map = HashMap<String, String>()
    /**
     * Binding reads the fragment's `type` each time a row is bound, so `type` must be set before
     * the first bind.
     */
    private val adapter = object : BaseQuickAdapter<CouponRecord, BaseViewHolder>(R.layout.me_item_coupon_record){
        init {
            addChildClickViewIds(R.id.tvMake)
        }
        override fun convert(holder: BaseViewHolder, item: CouponRecord) {
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val tvStatus = holder.getView<TextView>(R.id.tvStatus)
            // With type 2 the status is always the fixed red text and the time shown is
            // `giveTime`.
            if (type == 2){
                tvStatus.text = "已退回"
                tvStatus.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_ff3333))
                // A `giveTime` of 0 or less counts as missing and shows the "none" text instead of
                // a formatted date.
                if (item.giveTime > 0){
                    tvTime.text = "赠送时间：".plus(DateUtils.dateString(item.giveTime))
                }else{
                    tvTime.text = "赠送时间：无"
                }
            }else if (type == 1){
                // With type 1 the status text and colour depend on whether `state` is 1; the time
                // is again `giveTime`.
                if (item.state == 1){
                    tvStatus.text = "未领取"
                    tvStatus.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                }else{
                    tvStatus.text = "已领取"
                    tvStatus.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                }
                if(item.giveTime > 0){
                    tvTime.text = "赠送时间：".plus(DateUtils.dateString(item.giveTime))
                }else{
                    tvTime.text = "赠送时间：无"
                }
            }else{
                // For any other type the status view is hidden and `receiveTime` is shown instead
                // of `giveTime`.
                tvStatus.gone()
                if (item.receiveTime > 0){
                    tvTime.text = "领取时间：".plus(DateUtils.dateString(item.receiveTime))
                }else{
                    tvTime.text = "领取时间：无"
                }
            }
            tvName.text = item.mark
        }
    }


    private fun setSearchView() {
        header.tvFit.doClick {
            XPopup.Builder(requireContext())
                .asCustom(
                    CouponRecordSelectTypeDialog(
                        requireContext(),
                        type) { states, couponType ->
                            pageIndex = 1
                            // Builds the button label from both picks: "all" with an unknown
                            // coupon type gives the fixed label, and a single real pick shows just
                            // that value. With two real picks both values are joined by a comma.
                            header.tvFit.text = when {
                                states == CouponRecordType.ALL && couponType == CouponType.UNKOWN -> "全部记录"
                                states == CouponRecordType.ALL -> couponType.value
                                couponType == CouponType.UNKOWN -> states.value
                                else -> states.value.plus(",").plus(couponType.value)
                            }
                            // A state type of -1 drops both state keys. Any other value is sent
                            // under "otherType" when the fragment type is above 0, or under
                            // "getMode" otherwise.
                            if (states.type == -1) {
                                map.remove("otherType")
                                map.remove("getMode")
                            } else {
                                if (type > 0) {
                                    map.add("otherType", states.type.toString())
                                } else {
                                    map.add("getMode", states.type.toString())
                                }
                            }
                            // An unknown coupon type removes the "carType" filter. VIP sends the
                            // fixed value "56", and every other coupon type sends its own `type`
                            // number.
                            if (couponType.type == CouponType.UNKOWN.type) {
                                map.remove("carType")
                            } else if (couponType == CouponType.VIP) {
                                map.add("carType", "56")
                            } else {
                                map.add("carType", couponType.type.toString())
                            }
                            // Each new filter restarts from the first page, matching `pageIndex =
                            // 1` above, so results are not merged into an older page.
                            map.add("offset", "1")
                            showLoading()
                            mViewModel.couponRecord(map)
                        }
                )
                .show()
        }
        header.tvTime.doClick {
            XPopup.Builder(requireContext())
                .asCustom(
                    CouponRecordSelectTimeDialog(
                        requireContext()) { month, value ->
                            val strings = value.split("-")
                            val s = DateUtils.formatTime(strings[0],"yyyy年MM月dd日","yyyy-MM-dd HH:mm")
                            val startTime = s ?: ""
                            val p = DateUtils.formatTime(strings[1], "yyyy年MM月dd日", "yyyy-MM-dd HH:mm")
                            val endTime = p ?: ""
                            showLoading()
                            pageIndex = 1
                            // The dates are added to the shared map, so they also apply to later
                            // paging and pull-to-refresh calls.
                            map.add("type", type.toString())
                                .add("startTime", startTime)
                                .add("endTime", endTime)
                                .add("offset","1")
                            mViewModel.couponRecord(map)
                            if (month == 1){
                                header.tvTime.text = value
                            }else{
                                // When `month` is not 1, the label is cut after the first "月" of
                                // the start date, leaving only its year and month.
                                header.tvTime.text = strings[0].substring(0, strings[0].indexOf("月") + 1)
                            }
                    })
                .show()
        }
    }

    override fun buildViews(
    ) {
        arguments?.let {
            type = it.getInt("state")
        }
        // "type" goes into the map at the start, so the very first `loadData` request is already
        // limited to this fragment's type.
        map = getRequestMap().add("type", type.toString())
        addHeader(header.root, dip2px(40))
        setSearchView()
        setAdapter(adapter)
        setOnItemClick {
            val item = getPositionItem(it)
            val context = requireContext()
            // Each pair is copied into the intent by its runtime type, and the first matching
            // branch wins. A value that is both Serializable and Parcelable is therefore sent as
            // Serializable, and a value that matches no branch is skipped without error.
            val params = arrayListOf<Pair<String, Any?>>(
                "model" to item,
                "id" to item.cardId,
                "type" to type
            )
            val intent = Intent(context, CouponRecordDetailActivity::class.java)
            // Put each pair into the intent according to the value's type
            for ((key, value) in params) {
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            context.startActivity(intent)
        }
    }

    override fun createObserver() {
        // Any event posted under this key reloads the list.
        LiveEventBus.get("LIANG_EXCHENG_SUCC", String::class.java).observe(this) {
            refresh()
        }
        // Each emission is checked for both a record list and an error, and either one hides the
        // loading indicator.
        mViewModel.uiState.observe(this) {
            it.couponRecord?.let {
                dismissLoading()
                submitList(it)
            }
            it.showError?.let {
                dismissLoading()
                // On error the refresh or load-more animation is also stopped, so the list does
                // not stay stuck loading.
                closeHeaderOrFooter()
                requireActivity().toast(it)
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Page requests send the current `pageIndex` as "offset" and keep every filter already in the
     * map.
     */
    override fun loadData() {
        map.add("offset",pageIndex.toString())
        mViewModel.couponRecord(map)
    }

    /**
     * Refresh goes back to page 1 and sets "type" again, while the time and state filters stay in
     * the map.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        map.add("offset", pageIndex.toString()).add("type", type.toString())
        mViewModel.couponRecord(map)
    }

    override fun setEmptyView() {
        addEmptyView(R.mipmap.me_kong_yhq,"暂无卡券记录")
    }

}
