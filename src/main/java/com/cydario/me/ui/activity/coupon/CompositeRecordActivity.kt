/*
 * Shows a list of records for one of several record kinds, chosen by the intent's "type" extra,
 * which sets the title, the header and the request parameters. buildViews runs the one-time setup,
 * createObserver routes each view-model state into the list, header or an error toast, and
 * loadData sends the type-specific query. Posted work goes to the shared main handler, tagged with
 * this activity.
 */
package com.cydario.me.ui.activity.coupon

import android.os.Handler
import android.view.ViewGroup
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ItemCompositeRecordTipLayoutBinding
import com.cydario.me.model.CompositeRecord
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster

/**
 * 合成兑换券记录，拆解记录
 */
class CompositeRecordActivity : BaseRecyclerActivity<CompositeRecord, CouponViewModel>() {


    private val adapter: CompositeRecordAdapter =
        CompositeRecordAdapter(R.layout.item_vip_record_layout)


    /**
     * Defaults to 1 when the extra is absent. Types 3 and 5 are titled as disassembly records, 4
     * as exchange records, and any other value as composite coupon records.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 1) }

    private val header by lazy {
        ItemCompositeRecordTipLayoutBinding.inflate(layoutInflater)
    }

    override fun buildViews() {
        setTitle(
            when (type) {
                3, 5 -> {
                    "拆解记录"
                }
                4 -> {
                    "兑换记录"
                }
                else -> {
                    "合成兑换券记录"
                }
            }
        )
        // Only type 4 fetches the exchange config, whose explanation text fills the header added
        // below.
        if (type == 4) {
            mViewModel.exchangeConfig()
        }
        setAdapter(adapter)
        if (type == 4) {
            addHeader(header.root, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            model.compositeRecord?.let {
                submitList(it)
            }
            model.exchangeConfig?.let {
                // The header text is set only when the config holds "exchangeCoinExplain".
                // Otherwise it keeps its inflated state.
                if (it.has("exchangeCoinExplain")) {
                    header.rootView.run {
                        text = it.get("exchangeCoinExplain").asString
                        visible()
                    }
                }
            }
            // On an error, the header or footer is closed before the message is shown.
            model.showError?.let {
                closeHeaderOrFooter()
                toast(it)
            }
        }
    }

    override fun loadData() {
        val map = requestMap
        // Types 3 and 5 send only a cardType ("6" and "1") with no "type" key. Type 6 sends type
        // "3", and any other type sends itself; for example, type 4 sends "4". The request always
        // receives the original type.
        when (type) {
            3 -> {
                map["cardType"] = "6"
            }
            5 -> {
                map["cardType"] = "1"
            }
            6 -> {
                map["type"] = "3"
            }
            else -> {
                map["type"] = type.toString()
            }
        }
        mViewModel.compositeRecord(map, type)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * A plain post goes through postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so its posts on the shared handler can be removed by
        // that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


}
