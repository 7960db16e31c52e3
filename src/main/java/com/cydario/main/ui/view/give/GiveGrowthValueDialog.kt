/*
 * Bottom popup for picking one of six fixed membership growth-value amounts and giving it to the
 * account passed in. The adapter highlights the row whose position equals index, and item clicks
 * update index and redraw every row. The OK button compares the chosen amount with the growth
 * value read when the popup was created. If there is enough, it shows a confirmation dialog, and
 * confirming calls sendCoin. sendCoin sends a P2P growth-value message, lowers the logged-in
 * user's local integral and closes the popup.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addCoinRedPacketAttachment
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.main.R
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.growthValue
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.utils.DensityUtils
import com.cydario.commonlib.helper.NumberFormatUtils

class GiveGrowthValueDialog(context: Context, val account: String) : BottomPopupView(context) {
    /**
     * Each pair holds the numeric amount to send and the label shown in its grid cell; index
     * refers to a position in this list.
     */
    private val listData = mutableListOf(
            50 to "50成长值",
            100 to "100成长值",
            200 to "200成长值",
            500 to "500成长值",
            1000 to "1000成长值",
            3000 to "3000成长值"
    )
    /**
     * Position of the selected amount; it starts on the first entry, 50.
     */
    private var index = 0
    private val adapter = object : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_give_coin_layout, listData) {
        override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
            val tvCoin = holder.getView<TextView>(R.id.tvCoin)
            val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
            tvCoin.text = item.second
            tvCoin.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.growth_value_icon, 0, 0)
            // Every visible row is rebound when the selection changes, so both branches must set
            // the check mark, background and text color. Otherwise recycled holders would keep
            // stale styling.
            if (holder.layoutPosition == index) {
                ivSelect.visible()
                holder.itemView.setBackgroundResource(CommonR.drawable.me_boder_coin_s_drawable_8)
                tvCoin.setTextColor(getKtxColor(BaseR.color.themeColor))
            } else {
                ivSelect.gone()
                holder.itemView.setBackgroundResource(CommonR.drawable.me_boder_coin_drawable_8)
                tvCoin.setTextColor(getKtxColor(CommonR.color.color_333333))
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_give_coin_layout

    override fun onCreate() {
        // Opens the web page with type vipGrowExplain and closes this popup.
        findViewById<View>(R.id.tvAddCoin).setOnClickDelayedListener {
            val intent = Intent(context, BaseWebKitActivity::class.java)
            intent.putExtra("type", "vipGrowExplain")
            context.startActivity(intent)
            dismiss()
        }
        // The header, link text, size and color are set in code, replacing whatever the layout
        // defines.
        findViewById<TextView>(R.id.tvLabel).text = "会员成长值赠送"
        findViewById<TextView>(R.id.tvAddCoin).apply {
            text = "会员成长值说明"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(getKtxColor(CommonR.color.color_999999))
        }
        // Read once, so a balance change while the popup is open is not reflected in the label or
        // in the check below.
        val value = growthValue
        findViewById<TextView>(R.id.tvMoney).text = "可赠送会员成长值：" + NumberFormatUtils.formatNumber(value)
        findViewById<View>(R.id.tvOK).setOnClickDelayedListener {
            val num = listData[index].first
            // Example: with value 120, choosing 200 only shows the toast and sends nothing, while
            // choosing 100 goes on to confirmation.
            if (num > value) {
                context.toast("成长值不足")
            } else {

                context.showMessageDialog("您确定给Ta赠送${num}会员成长值吗？赠送后会减少您自己的会员成长值。", getString(R.string.determine), true, object : ICustomDialog {
                    override fun cancel() {}
                    override fun confirm() {
                        sendCoin(num)
                    }
                })
            }
        }
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            // Three columns, so the six amounts fill two rows.
            layoutManager = GridLayoutManager(this@GiveGrowthValueDialog.context, 3)
            addItemDecoration(GridItemDecoration(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(20f), getKtxColor(BaseR.color.transparent), false))
            adapter = this@GiveGrowthValueDialog.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            index = position
            // Redraws all rows so the previously selected cell loses its highlight.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reached only from the confirmation dialog's confirm callback.
     */
    private fun sendCoin(num: Int) {
        MsgManager.instance
                .createMessage(account, SessionTypeEnum.P2P, MsgTypeEnum.vipGrowthValue)
                .addCoinRedPacketAttachment(num * 1.0)
                .sendMessage()
        // The local deduction runs right after sendMessage without checking any result, and is
        // skipped when there is no logged-in user.
        loginUserInfo()?.apply {
            integral -= num
            updateUserInfo()
        }
        dismiss()
    }
}
