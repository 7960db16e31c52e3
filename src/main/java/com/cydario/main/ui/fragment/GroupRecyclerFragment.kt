/*
 * Lists the user's groups in a recycler screen where a tap either opens the group's chat, hands
 * the group back to the calling activity, or toggles a check icon. Fragment arguments are copied
 * into GroupListViewModel the first time role is read, which loadData does before asking the view
 * model for groups by role. Results come back through the view model's uiState, are optionally
 * filtered and then submitted to the list. Picks are kept both as each Group's isSelect flag and
 * in the view model's shared selectData list, and each changed pick is posted on the
 * SELECT_GROUP_EVENT bus channel.
 */
package com.cydario.main.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Group
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.commonlib.R as CommonR
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.GroupListViewModel
import app.common2.HandlerPoster
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.config.router.startChat

class GroupRecyclerFragment : BaseRecyclerFragment<Group, GroupListViewModel>() {
    /**
     * Reading role also copies type, msgType, count, filter and max into the view model, so those
     * fields keep their defaults until role is first read. Bundle.getInt returns 0 for a missing
     * key, so the 20 and 1 fallbacks apply only when there are no arguments at all.
     */
    private val role by lazy {
        mViewModel.type = arguments?.getInt("type") ?: 0
        mViewModel.msgType = arguments?.getInt("msgType") ?: 0
        mViewModel.count = arguments?.getInt("count") ?: 0
        mViewModel.filter = arguments?.getString("filter")
        mViewModel.max = arguments?.getInt("max") ?: 20
        arguments?.getInt("role") ?: 1
    }
    private val adapter = GroupAdapter(this, R.layout.item_team_second)

    override fun buildViews() {
        isEnableLoadMore = false
        setAdapter(adapter)
    }

    private class GroupAdapter(
        private val fragment: GroupRecyclerFragment,
        layoutResId: Int
    ) : BaseQuickAdapter<Group, BaseViewHolder>(layoutResId) {
        /**
         * Binds one row: the styled name, the avatar, a click listener bound to this item, and the
         * check icon, which is only made visible in check mode.
         */
        override fun convert(helper: BaseViewHolder, item: Group) = helper.itemView.run {
            val tvName = helper.getView<NameStyleTextView>(R.id.tvName)
            val mCheckBox = helper.getView<ImageView>(R.id.mCheckBox)
                tvName.setText(item.showName)
            tvName.setTeamLiangStyle(
                SpanTeamVo.obtain(
                    item.id, item.beautifulNumber,
                    item.groupMaxCount, item.nicknameEmoji,
                    item.nicknameColour
                )
            )
            helper.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(40.dip2px(), item.cover, item.id)
            setOnClickListener(ItemClickListener(fragment, item, this@GroupAdapter, mCheckBox))
            if (fragment.mViewModel.isShowCheck()) {
                mCheckBox.visible()
                // For msgType 1 and 4 a row shows as picked if it is in selectData or has isSelect
                // set; other modes look at the flag alone.
                mCheckBox.setImageResource(if (fragment.mViewModel.msgType == 1 || fragment.mViewModel.msgType == 4) {
                    val contain = fragment.mViewModel.selectData.contains(item)
                    if (contain || item.isSelect) {
                        CommonR.mipmap.common_ico_select_press
                    } else {
                        CommonR.mipmap.common_ico_select_default
                    }
                } else {
                    if (item.isSelect) {
                        CommonR.mipmap.common_ico_select_press
                    } else {
                        CommonR.mipmap.common_ico_select_default
                    }
                })
            }
        }

        private class ItemClickListener(
            private val fragment: GroupRecyclerFragment,
            private val item: Group,
            private val adapter: GroupAdapter,
            private val mCheckBox: ImageView
        ) : View.OnClickListener {
            /**
             * Outside check mode, type 2 and above hands the group back to the caller, and lower
             * types open its chat.
             */
            override fun onClick(v: View?) {
                if (fragment.mViewModel.isShowCheck()) {
                    when {
                        // type 4 and msgType 1 allow a single selection: earlier picks are
                        // unflagged and selectData is left holding just this item, as
                        // GroupListActivity's own selection does for msgType 1.
                        fragment.mViewModel.type == 4 || fragment.mViewModel.msgType == 1 -> {
                            fragment.mViewModel.selectData.forEach {
                                it.isSelect = false
                            }
                            item.isSelect = true
                            fragment.mViewModel.selectData.clear()
                            fragment.mViewModel.selectData.add(item)
                            // Rebinds every row so earlier picks redraw with the default icon;
                            // this is the adapter's own refresh, not the fragment's override.
                            adapter.notifyDataSetChanged()
                        }
                        // msgType 2 allows several picks capped at max. With max 20 and 20 already
                        // chosen, tapping an unchosen row only shows a "maximum limit reached"
                        // toast and returns, skipping the event post and the icon update;
                        // unpicking is always allowed.
                        fragment.mViewModel.msgType == 2 -> {
                            if (!item.isSelect &&
                                fragment.mViewModel.selectData.size >= fragment.mViewModel.max
                            ) {
                                "已达到最大限制".toast()
                                return
                            } else {
                                item.isSelect = !item.isSelect
                                if (item.isSelect) {
                                    fragment.mViewModel.selectData.add(item)
                                } else {
                                    fragment.mViewModel.selectData.remove(item)
                                }
                            }
                        }
                        else -> {
                            // Any other check mode toggles only the flag and leaves selectData
                            // untouched.
                            item.isSelect = !item.isSelect
                        }
                    }
                    // The item is posted after its flag changes, so listeners can read isSelect to
                    // tell a pick from an unpick.
                    LiveEventBus.get<Group>("SELECT_GROUP_EVENT").post(item)
                    // Only this row's icon is redrawn here, and only msgType 1 also counts
                    // membership in selectData.
                    mCheckBox.setImageResource(if (fragment.mViewModel.msgType == 1) {
                        val contain = fragment.mViewModel.selectData.contains(item)
                        if (contain || item.isSelect) {
                            CommonR.mipmap.common_ico_select_press
                        } else {
                            CommonR.mipmap.common_ico_select_default
                        }
                    } else {
                        if (item.isSelect) {
                            CommonR.mipmap.common_ico_select_press
                        } else {
                            CommonR.mipmap.common_ico_select_default
                        }
                    })
                } else if (fragment.mViewModel.type >= 2) {
                    // The caller receives groupNo as "account", id as "groupId" and name as
                    // "groupName"; the casts require the adapter's context to be an
                    // AppCompatActivity.
                    val intent = Intent()
                    intent.putExtra("account", item.groupNo)
                    intent.putExtra("groupId", item.id)
                    intent.putExtra("groupName", item.name)
                    (adapter.context as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
                    (adapter.context as AppCompatActivity).finish()
                } else {
                    startChat(true, item.id)
                }
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * In type 1 a full refresh drops all picks by clearing each row's flag and selectData before
     * the base refresh runs.
     */
    override fun notifyDataSetChanged() {
        if (mViewModel.type == 1) {
            adapter.data.forEach {
                it.isSelect = false
            }
            mViewModel.selectData.clear()
        }
        super.notifyDataSetChanged()
    }

    override fun loadData() {
        mViewModel.getUserGroup(role)
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers are bound to this fragment's lifecycle; a post of any string on
        // UPDATE_TEAM_LIST reloads the list.
        LiveEventBus.get<String>("UPDATE_TEAM_LIST").observe(this, Observer<String> { onTeamListUpdate(this, it) })
        mViewModel.uiState.observe(this, Observer<GroupListViewModel.GroupListUiModel> { applyUiModel(this, it) })
    }

    /**
     * post goes through postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    /**
     * Passing this fragment as the token lets its pending runnables be removed from the shared
     * main handler by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean = HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    companion object {
        @JvmStatic
        fun onTeamListUpdate(fragment: GroupRecyclerFragment, s: String) {
            fragment.refresh()
        }

        @JvmStatic
        fun applyUiModel(fragment: GroupRecyclerFragment, model: GroupListViewModel.GroupListUiModel) {
            // A null list leaves the current rows unchanged; the error check below is separate, so
            // one model can both update the list and show an error.
            if (model.getUserGroup != null) {
                if (!fragment.mViewModel.filter.isEmptyBase()) {
                    // keep only the groups whose id is not part of the filter
                    val list = arrayListOf<Group>()
                    model.getUserGroup.forEach {
                        if (!fragment.mViewModel.filter!!.contains(it.id)) {
                            list.add(it)
                        }
                    }
                    fragment.submitList(list)
                } else {
                    fragment.submitList(model.getUserGroup)
                }
            }
            model.showError?.let {
                fragment.closeHeaderOrFooter()
                fragment.requireActivity().toast(it)
            }

        }
    }
}
