/*
 * Shows a bottom sheet listing account-cancellation options from a string array and highlights one
 * row. It starts from the user's stored cancellationType and maps it to a row: type 0 maps to row
 * 5, and any other type maps to type minus one. Tapping a row only moves the highlight. On
 * confirm, the row is mapped back to a type and its text goes into viewModel.cancelType. Then, by
 * the user's vip and grade values, it either opens login-password verification, starts the
 * password-setting flow, or cancels the account at once.
 */
package com.cydario.me.view

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.config.router.startChangePwd
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.me.R
import com.cydario.me.ui.activity.setting.VerifiyLoginPwdActivity
import com.cydario.me.ui.viewmodule.SecuritySetViewModel
import com.cydario.commonlib.R as CommonR
import com.cydario.main.R as MainR

class CancellationAccountDialog(
    context: Context,
    val viewModel: SecuritySetViewModel
) : BottomPopupView(context) {

    private val listData: MutableList<String> by lazy {
        getKtxStringArray(R.array.cancel_account).toMutableList()
    }
    /**
     * Row highlighted when the user or cancellationType is null; for example, a stored type of 3
     * also gives row 2.
     */
    var selectIndex = 2

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_time_layout
    }

    override fun onCreate() {
        //注销类型为0时选中最后一项，否则选中类型减一的位置
        if (viewModel.user?.cancellationType == 0) selectIndex = 5
        else if (viewModel.user?.cancellationType != null) selectIndex =
            viewModel.user?.cancellationType!! - 1
        val recycler = findViewById<RecyclerView>(CommonR.id.mRecyclerView)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(CommonR.layout.item_select_time, listData) {
            override fun convert(holder: BaseViewHolder, item: String) {
                (holder.itemView as TextView).apply {
                    text = item
                    // Compares with the holder's current position, so the highlight follows
                    // selectIndex and not the item text.
                    if (selectIndex == holder.layoutPosition) {
                        setTextColor(getKtxColor(CommonR.color.color_333333))
                        setBackgroundResource(CommonR.drawable.common_grad_bg_drawable_8)
                    } else {
                        setBackgroundResource(MainR.drawable.bg_white_bg_12)
                        setTextColor(getKtxColor(CommonR.color.color_999999))
                    }
                }
                holder.itemView.setOnClickListener {
                    // notifyDataSetChanged rebinds every row, which clears the old highlight as
                    // well as drawing the new one.
                    selectIndex = holder.layoutPosition
                    notifyDataSetChanged()
                }
            }
        }
        findViewById<TextView>(CommonR.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(CommonR.id.tvOk).setOnClickListener {
            //最后一项对应注销类型0，其余为位置加一
            var type = if (selectIndex == 5) 0 else selectIndex + 1
            viewModel.cancelType.value = listData[selectIndex]
            viewModel.user?.apply {
                // && binds tighter than ||, so grade of 80 or more is enough alone, and otherwise
                // vipType must be 2 with vipGrade of at least 7.
                if (vipType == 2 && vipGrade >= 7 || grade >= 80) {
                    //判断是否需要先验证登录密码
                    if (whetherPassword) context.startActivity(
                        Intent(context, VerifiyLoginPwdActivity::class.java).putExtra("type", type)
                    )
                    else startChangePwd(0)//需要设置登录密码
                } else viewModel.cancellationAccount(context, type)
            }
            // Runs on every branch, including when user is null and nothing else happens.
            dismiss()
        }
    }
}
