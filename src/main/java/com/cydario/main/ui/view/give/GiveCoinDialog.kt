/*
 * Bottom popup where the user picks a coin amount from a three-column grid and gives it to
 * account. The selected row is kept in index, which both the adapter's convert and the OK button
 * read. Tapping a cell updates index and redraws the grid. OK checks the amount against money,
 * then opens a message dialog. Its GiveCoinConfirm either calls sendCoin or, for type 2, hands the
 * amount to currency.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addCoinRedPacketAttachment
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.money
import com.cydario.commonlib.helper.ext.putMoney
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.utils.DensityUtils
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

class GiveCoinDialog(
    context: Context,
    val account: String,
    val type: Int,//1 送，2打
    val currency: ((Int) -> Unit)? = null
) : BottomPopupView(context) {

    /**
     * Position of the selected amount in listData. It starts at 0, so the first entry is
     * preselected: 200 for type 1, or 10 once type 2 has inserted its smaller amounts.
     */
    private var index = 0

    /**
     * Each pair holds the numeric amount and its label. Only first is compared with money and
     * sent; second is only displayed.
     */
    private val listData = mutableListOf<Pair<Int, String>>(
        200 to "200鸥币",
        500 to "500鸥币",
        1000 to "1000鸥币",
        2000 to "2000鸥币",
        5000 to "5000鸥币",
        10000 to "10000鸥币"
    )

    private val adapter =
        object : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(
            R.layout.item_give_coin_layout,
            listData
        ) {
            // Highlights only the row whose layout position equals index. Every other row gets its
            // icon, background and text color set back explicitly, because view holders are
            // reused.
            override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
                val tvCoin = holder.getView<TextView>(R.id.tvCoin)
                val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                tvCoin.text = item.second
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


    override fun getImplLayoutId(): Int {
        return R.layout.pop_give_coin_layout
    }

    override fun onCreate() {

        // Runs before the RecyclerView gets the adapter, so type 2 shows nine amounts starting at
        // 10 while type 1 shows six starting at 200.
        if (type == 2) {
            listData.add(0, 10 to "10鸥币")
            listData.add(1, 20 to "20鸥币")
            listData.add(2, 50 to "50鸥币")
        }

        findViewById<View>(R.id.tvAddCoin).setOnClickDelayedListener {
            RouteNavigator.navigate("/mine/NewMyObi")
            dismiss()
        }

        CommonUtils2.setConcatenatedText(
            "可用鸥币：",
            NumberFormatUtils.format(money),
            findViewById(R.id.tvMoney)
        )

        findViewById<View>(R.id.tvOK).setOnClickDelayedListener {

            // Reads the amount at the current selection; for example, index 2 gives 1000 for type
            // 1 but 50 for type 2.
            val num = listData[index].first

            // money is the balance shown in tvMoney. An amount above it stops here with a toast,
            // and no confirmation dialog opens.
            if (num > money){
                context.toast("鸥币不足")
                return@setOnClickDelayedListener
            }

            context.showMessageDialog(
                "您确定给Ta${if (type == 2) "打赏" else "赠送"}${num}鸥币吗？",
                getString(R.string.determine),
                true,
                GiveCoinConfirm(this, num)
            )

        }


        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = GridLayoutManager(this@GiveCoinDialog.context, 3)
            addItemDecoration(
                GridItemDecoration(
                    DensityUtils.dp(12f),
                    DensityUtils.dp(20f),
                    getKtxColor(BaseR.color.transparent),
                    false
                )
            )
            adapter = this@GiveCoinDialog.adapter
            // A tap only moves the selection; notifyDataSetChanged redraws every cell, so the old
            // highlight is cleared and the new one drawn.
            this@GiveCoinDialog.adapter.setOnItemClickListener { _, _, position ->
                index = position
                this@GiveCoinDialog.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends a coin red packet in a P2P session to account, with the amount as a double. It then
     * lowers the stored balance locally and closes the popup; a balance of 1500 and num 500 stores
     * 1000.
     */
    fun sendCoin(num: Int) {
        MsgManager.getInstance()
            .createMessage(account, SessionTypeEnum.P2P, MsgTypeEnum.cionRedPacket)
            .addCoinRedPacketAttachment(1.0 * num).sendMessage()
        putMoney(money - num)
        dismiss()
    }
}
