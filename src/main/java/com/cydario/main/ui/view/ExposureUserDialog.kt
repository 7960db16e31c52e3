/*
 * A centred popup showing users in a three-column grid, where tapping a card toggles that user's
 * check flag. The selection is stored on the User objects themselves. The adapter receives a new
 * list from toMutableList, but it holds the same User instances, so the add button sees the
 * toggles when it filters the original list. Confirming writes the checked ids into
 * MainViewModel.targetId, opens AddFirendVildDialog with the same view model, then closes this
 * popup.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.main.MainViewModel

class ExposureUserDialog(context: Context, val list: List<User>, val viewModel: MainViewModel) : CenterPopupView(context) {

    /**
     * Card backgrounds that repeat in this order, one per grid position.
     */
    private val colors = arrayListOf(
        R.drawable.exposure_user_bg1,
        R.drawable.exposure_user_bg2,
        R.drawable.exposure_user_bg3,
        R.drawable.exposure_user_bg4,
        R.drawable.exposure_user_bg5,
        R.drawable.exposure_user_bg6,
    )

    override fun getImplLayoutId(): Int = R.layout.pop_exposure_user_layout

    override fun onCreate() {

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        val tvAdd = findViewById<TextView>(R.id.tvAdd)

        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = GridLayoutManager(this@ExposureUserDialog.context, 3)
            addItemDecoration(GridItemDecoration(
                this@ExposureUserDialog.dp2px(16),
                this@ExposureUserDialog.dp2px(8),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            ))
            adapter = object : BaseQuickAdapter<User,BaseViewHolder>(R.layout.item_exposure_user_layout,list.toMutableList()){
                override fun convert(holder: BaseViewHolder, item: User) {
                    val mHeader = holder.getView<HeadImageView>(R.id.ivHeader)
                    val mName = holder.getView<TextView>(R.id.tvName)
                    val mSign = holder.getView<TextView>(R.id.tSign)
                    val mCheck = holder.getView<ImageView>(R.id.ivSelect)
                    // The check mark is visible only while the user is selected, so recycled rows
                    // are reset on every bind.
                    if (item.check){
                        mCheck.visible()
                        mCheck.setImageResource(R.mipmap.popups_ico_select)
                    }else{
                        mCheck.gone()
                    }

                    mName.text = item.nickName

                    // A null or blank signature falls back to the shared not_user_info string.
                    mSign.text = if (item.autograph.isNullOrBlank()) getString(com.cydario.commonlib.R.string.not_user_info) else item.autograph

                    mHeader.loadAvatar(this@ExposureUserDialog.dp2px(36), item.portrait, item.id)

                    holder.itemView.apply {
                        // The position modulo 6 picks the background, so position 7 uses index 1
                        // and every seventh card repeats the pattern.
                        setBackgroundResource(colors[holder.layoutPosition%6])
                        setOnClickListener {
                            // The flag flips on the shared User object, and the whole grid is
                            // redrawn. The listener is set again on each bind, so it always
                            // targets the item currently bound.
                            item.check = !item.check
                            notifyDataSetChanged()
                        }

                    }
                }
            }
        }

        tvAdd.setOnClickDelayedListener {
            // Checked ids are joined with commas, so checked users "a" and "c" give "a,c"; with
            // none checked the result is empty and a toast is shown instead.
            val id = list.filter { it.check }.joinToString(",") { it.id }
            if (id.isNotBlank()){
                viewModel.targetId.value = id
                // targetId is set before the follow-up dialog is shown, and this popup is
                // dismissed only after that dialog has been opened.
                XPopup.Builder(context).asCustom(AddFirendVildDialog(context,viewModel)).show()
                dismiss()
            }else {
                context.toast("未选择好友")
            }
        }
        ivClose.setOnClickListener {
            dismiss()
        }

    }
}
