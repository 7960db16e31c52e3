/*
 * Shows the user's experience coupons, lets them tick up to ten and dismantles the ticked ones
 * after a bottom-dialog confirmation. buildViews sets the CouponViewModel to type EXP and
 * condition 0 and loads the list through compositeVoucher, and createObserver pushes each voucher
 * list into the screen and handles the success and error states. Ticked coupons are kept in
 * selectCoupon, which the adapter reads to draw checkboxes, the row click updates, and the confirm
 * step turns into an id string. After a successful dismantle the selection is cleared and the list
 * is loaded again.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.me.R
import com.cydario.me.databinding.DismantlingExpListBottomBinding
import com.cydario.me.ui.viewmodule.CouponViewModel
import java.io.Serializable

//拆解经验券
class DismantlingExpActivity : BaseRecyclerActivity<UserCoupon, CouponViewModel>(), OnRefreshLoadMoreListener {
    /**
     * Inflated on first use, which happens in buildViews when it is added as the list footer that
     * holds the dismantle button.
     */
    private val footer: DismantlingExpListBottomBinding by lazy {
        DismantlingExpListBottomBinding.inflate(this.layoutInflater)
    }

    override fun createObserver() {
        this.mViewModel.uiState.observe(this) { uiModel ->
            uiModel.voucher?.let { this@DismantlingExpActivity.submitList(it) }
            // On success the old selection is dropped and offset is set back to 1 before the
            // reload, so the list is fetched again from that offset with no rows ticked.
            if (uiModel.disassembleCard) {
                toast("拆解成功")
                selectCoupon.clear()
                mViewModel.offset = 1
                loadData()
            }
            // On an error the loading indicator is dismissed and the list header or footer is
            // closed before the message is shown, so the screen is not left waiting.
            uiModel.showError?.let {
                dismissLoading()
                closeHeaderOrFooter()
                toast(it)
            }
        }
    }

    private fun showDialogTip(){
        // Nothing is sent when the selection is empty; the user is asked to pick a coupon first.
        if (selectCoupon.isNullOrEmpty()) {
            toast("请选择卡券")
            return
        }
        val content = "确定要拆解所选的${selectCoupon.size}张经验券吗，拆解后不可撤销"
        val confirmText = getString(com.cydario.main.R.string.determine)
        showMessageBottomDialog(content, confirmText, object : ICustomDialog {
            override fun cancel() {

            }

            override fun confirm() {
                //调拆解的接口
                val ids = selectCoupon.joinToString(separator = ",") {
                    it.id
                }
                mViewModel.disassembleCard(ids, mViewModel.type.type, 0)
            }
        })
    }


    private val adapter = object : BaseQuickAdapter<UserCoupon, BaseViewHolder>(R.layout.item_dismantling_exp_coupon) {
        override fun convert(holder: BaseViewHolder, item: UserCoupon) {
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val cbCheck = holder.getView<CheckBox>(R.id.cbCheck)
            val tvInfo = holder.getView<TextView>(R.id.tvInfo)
            tvName.text = item.mark
            tvInfo.text = item.disassembleExp
            // The checked state is read from selectCoupon on every bind, so a recycled row shows
            // its own item's state and not the state of the item it showed before.
            cbCheck.isChecked = selectCoupon.contains(item)
            holder.itemView.setOnClickListener { onItemCheckClick(cbCheck, this@DismantlingExpActivity, item, it) }
            // An expiry time above zero is shown as a due date; zero or a negative value is shown
            // as permanent validity.
            if (item.expiresTime > 0) {
                tvTime.text = DateUtils.dateString(item.expiresTime,"yyyy.MM.dd到期")
            } else {
                tvTime.text = "有效期：${"永久"}"
            }
        }

        fun onItemCheckClick(cbCheck: CheckBox, activity: DismantlingExpActivity, item: UserCoupon, it: View?) {
            // The box is flipped first and the list is then matched to it. When ten coupons are
            // already picked, checking an eleventh flips the box back and leaves the list at ten.
            cbCheck.isChecked = !cbCheck.isChecked
             if (cbCheck.isChecked && !activity.selectCoupon.contains(item)){
                 if (activity.selectCoupon.size >= 10) {
                     activity.toast("最多选择10张")
                     cbCheck.isChecked = false
                     return
                 }

                activity.selectCoupon.add(item)
            } else if (!cbCheck.isChecked && activity.selectCoupon.contains(item)) {
                activity.selectCoupon.remove(item)
            }
        }
    }

    override fun buildViews() {
        this.setTitle("拆解经验券")
        this@DismantlingExpActivity.setRightActionBar(null, "拆解记录")
        this.mViewModel.type = CouponType.EXP
        this.mViewModel.condition = 0
        this.setAdapter(adapter)
        // Pull-to-refresh is off. The list is reloaded by calls to loadData, here at start and
        // after a successful dismantle.
        this@DismantlingExpActivity.setEnableRefresh(false)
        addFooter(this@DismantlingExpActivity.footer.root,68.dip2px())
        this.footer.tvDismantling.doClick {
            showDialogTip()
        }
        this.loadData()
    }

    override fun loadData() {
        this.mViewModel.compositeVoucher(requestMap)
    }

    override fun setEmptyView() {
        this@DismantlingExpActivity.addEmptyView(
            R.mipmap.me_kong_yhq,
            "暂无可拆解的经验券，可点击下方‘鸥币抽奖’按钮获得经验券",
            "鸥币抽奖",
            null
        , click = { RouteNavigator.navigate("/mine/LotteryNew") })
    }

    override fun onRightClickListener(view: View) {
        // The list holds a single pair, type 5, so only the Int branch below runs and the record
        // screen opens with that one extra.
        val arrayListOf = arrayListOf<Pair<String, Any?>>("type" to 5)
        val intent = Intent(this, CompositeRecordActivity::class.java)
        // copy each pair into the intent extras according to its value type
        for ((key, value) in arrayListOf) {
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
        this.startActivity(intent)
    }

    /**
     * Declared after the adapter, but the adapter reads it only from bind and click callbacks, and
     * these run after the activity has been constructed.
     */
    private val selectCoupon = mutableListOf<UserCoupon>()

}
