/*
 * Shows the groups the user created, loaded through the view model for the given type, and returns
 * the chosen group or groups to the caller as an activity result. With type 2 the screen is
 * multi-select: each item's isSelect flag holds the choice, and a footer with select-all and
 * confirm returns comma-joined ids and names. For any other type, one item is held in selectModel
 * and the action bar button returns its fields. The uiState observer filters the loaded list
 * before submitting it, and only then shows the confirm controls.
 */
package com.cydario.me.ui.activity.coupon.newliang

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.me.databinding.ListBottomSelectAllLayoutBinding
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common.CommonUtils2
import app.common2.HandlerPoster

@Route(path = "/mine/createGroup")
class SelectMyGroupActivity :
        BaseRecyclerActivity<TeamModel, CouponViewModel>() {

    /**
     * Read once on first use; a missing extra gives 0, which takes the single-select path.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    /**
     * Id of a group to leave out of the list, used only by the observer's type 2 branch.
     */
    private val groupId by lazy { intent.getStringExtra("groupId") }

    /**
     * Non-null once the multi-select footer has been added, which stops showOption from adding a
     * second footer on a later load.
     */
    private var footer: ListBottomSelectAllLayoutBinding? = null

    /**
     * The single-select choice. Rows compare against it by id, so a reloaded item with the same id
     * still shows checked.
     */
    private var selectModel: TeamModel? = null

    private val adapter =
        object :
                BaseQuickAdapter<TeamModel, BaseViewHolder>(
                        R.layout.item_my_group_layout,
                ) {
            override fun convert(
                    holder: BaseViewHolder,
                    item: TeamModel
            ) {
                val tvName = holder.getView<NameStyleTextView>(R.id.tvName)
                val tvId =
                        holder.getView<TextView>(com.cydario.me.R.id.tvId)
                // Multi-select rows hide the ID; other modes show the group number after an ID:
                // prefix.
                if (type == 2) {
                    tvId.gone()
                } else {
                    CommonUtils2.setConcatenatedText(
                            "ID:",
                            item.groupNo,
                            tvId
                    )
                }
                val iv = holder.getView<HeadImageView>(R.id.ivAvatar)
                val box = holder.getView<CheckBox>(R.id.mCheckBox)
                iv.loadHead(item.cover, item.id)

                // In multi-select mode the checked state comes from the item's own flag; otherwise
                // it comes from whether this row is the single selected group.
                box.isChecked =
                        if (type == 2) item.isSelect else item.id == selectModel?.id
                tvName.setText(item.name.toString())

                tvName.setTeamLiangStyle(
                        SpanTeamVo.obtain(
                                item.id,
                                item.beautifulNumber,
                                item.groupMaxCount,
                                item.nicknameEmoji,
                                item.nicknameColour
                        )
                )
            }
        }

    private fun showOption() {
        // 显示选项。(全选、确定)
        if (type == 2) {
            if (footer != null) {
                return
            }
            val view = layoutInflater.inflate(com.cydario.me.R.layout.list_bottom_select_all_layout, null, false)
            val footer = ListBottomSelectAllLayoutBinding.bind(view)
            addFooter(footer.root, dip2px(58))
            // Copies the select-all control's checked state to every loaded item, so unchecking it
            // clears all choices, then redraws every row.
            footer.tvAll.setOnClickListener {
                data.forEach {
                    it.isSelect = footer.tvAll.isChecked
                }
                notifyDataSetChanged()
            }
            footer.tvOk.doClick {
                // Ids and names are joined in list order with commas; for example, selected ids a
                // and b give a,b. With nothing selected, a toast is shown and the screen stays
                // open.
                val selectedData = data.filter { it.isSelect }
                if (!selectedData.isNullOrEmpty()) {
                    val intent = Intent()
                    intent.putExtra("groupIds", selectedData.joinToString(",") { it.id })
                    intent.putExtra("groupNames", data.filter { it.isSelect }
                            .joinToString(",") { it.name.toString() })
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    toast("请选择群聊")
                }
            }
            this.footer = footer
        } else {
            // Single-select confirms through this action bar button, which is handled in
            // onRightClickListener.
            setRightActionBar(label = "确定")
        }
    }

    override fun buildViews() {
        setTitle("选择创建的群聊")
        setEnableLoadMore(false)
        setAdapter(adapter)
        // Multi-select toggles the tapped item's flag, while single-select replaces selectModel.
        // Redrawing all rows is what unchecks the previously selected row.
        setOnItemClick { position ->
            if (type == 2) {
                getPositionItem(position).apply {
                    isSelect = !isSelect
                }
            } else selectModel = getPositionItem(position)
            notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            it.userCreateTeam?.apply {
                val filterData = mutableListOf<TeamModel>()
                // Expansion cards keep only groups whose max count is below the card's parValue.
                // For example, with parValue 500.0 a group with max 200 stays and one with max 500
                // is dropped. This check runs before the type test, so it also wins in
                // multi-select mode.
                if (intent.getIntExtra("cardType", 0) == CouponType.GROUP_EXPANSION.type) {
                    val parValue = intent.getDoubleExtra("parValue", 0.0)
                    forEach { item ->
                        if (item.groupMaxCount < parValue) {
                            filterData.add(item)
                        }
                    }
                } else if (type == 2) {
                    filterData.addAll(filterNot { it.id == groupId })
                } else {
                    filterData.addAll(this)
                }
                this@SelectMyGroupActivity.submitList(filterData)
                notifyDataSetChanged()

                // Confirm controls appear only when at least one group is listed.
                if (filterData.isNotEmpty()) showOption()
            }
            // On failure the pending load state is closed before the error text is shown.
            it.showError?.apply {
                closeHeaderOrFooter()
                dismissLoading()
                toast(this)
            }
        }
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun loadData() {
        // Requests the created groups for this type; the reply arrives through uiState in
        // createObserver.
        mViewModel.userCreateTeam(type)
    }

    override fun onRightClickListener(view: View) {
        // Multi-select returns through the footer button instead, so this handler does nothing for
        // type 2.
        if (type != 2) {
            if (selectModel == null) {
                toast("请选择群聊")
                return
            }
            val intent = Intent()
            intent.putExtra("account", selectModel?.groupNo)
            intent.putExtra("groupId", selectModel?.id)
            intent.putExtra("groupName", selectModel?.name)
            // Type 1 also returns the cover, groupCount and beautifulNumber of the chosen group.
            if (type == 1) {
                intent.putExtra("cover", selectModel?.cover)
                intent.putExtra("groupCount", selectModel?.groupCount)
                intent.putExtra("beautifulNumber", selectModel?.beautifulNumber)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun post(runnable: Runnable): Boolean {
        // A plain post is a zero-delay postDelayed, so it takes the same handler path.
        return postDelayed(runnable, 0L)
    }

    // Posts on the shared handler with this activity as the token.
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
