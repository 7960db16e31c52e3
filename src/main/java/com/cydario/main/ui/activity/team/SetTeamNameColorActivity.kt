/*
 * Lets the user pick a nickname colour for a group. It loads the group by the id in the "account"
 * extra on an IO coroutine. Back on the main thread it previews the name and lists every
 * TeamColorType, with a check on the selected one. The confirm button writes the chosen type into
 * the view model's request map and team, then calls setUpGroup. The uiState observer then shows
 * loading, closes the screen on success, or shows a toast with the error. Posted work goes to the
 * shared main handler, tagged with this activity.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.databinding.BaseTitleActivityLayoutBinding
import com.cydario.commonlib.helper.ext.config
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.TeamColorType
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySetTeamNameColorBinding
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel.EditTeamUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetTeamNameColorActivity : BaseTitleActivity<ActivitySetTeamNameColorBinding, EditTeamViewModel>() {

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    companion object {
        internal fun onUiStateChanged(
            activity: SetTeamNameColorActivity,
            ui: EditTeamUiModel,
        ) {
            // Each flag is checked on its own, so one update can both show progress and finish. A
            // success or error always dismisses the loading first.
            if (ui.showProgress) {
                activity.showLoading()
            }
            if (ui.setUpGroup) {
                activity.dismissLoading()
                activity.finish()
            }
            ui.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            onUiStateChanged(this, it)
        }
    }

    /**
     * The adapter starts with no data; the rows are filled once the group has loaded. The check
     * mark compares each row with vipSelectColor, so a change of selection only shows after a full
     * redraw.
     */
    private val adapter = object : BaseQuickAdapter<TeamColorType, BaseViewHolder>(R.layout.item_color_select_layout, null) {
        override fun convert(holder: BaseViewHolder, item: TeamColorType) {
            val tvGroup = holder.getView<TextView>(R.id.tvColor)
            val tvCheck = holder.getView<TextView>(R.id.tvCheck)
            tvGroup.text = item.colorName
            tvGroup.setCompoundDrawablesWithIntrinsicBounds(item.drawable, 0, 0, 0)
            tvGroup.setTextColor(getKtxColor(item.color))
            tvCheck.setKtxVisible(item == mViewModel.vipSelectColor)
        }
    }

    override fun onRightClickListener(view: View) {
        // When vipSelectColor is null, for example before the group has loaded, confirming does
        // nothing and no request is sent.
        mViewModel.vipSelectColor?.let {
            // The request map holds the type as text, while the local team object gets the raw
            // value.
            mViewModel.map["nicknameColour"] = it.type.toString()
            mViewModel.team?.nicknameColour = it.type
            showLoading()
            mViewModel.setUpGroup()
        }
    }

    override fun viewBindingContent(): ActivitySetTeamNameColorBinding {
        // The content is inflated straight into the base title layout's container and attached to
        // it.
        return ActivitySetTeamNameColorBinding.inflate(
            layoutInflater,
            (vb as BaseTitleActivityLayoutBinding).container,
            true
        )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设置群昵称颜色")
        setRightActionBar(null, "确定")
        // A missing extra reaches the lookup below as the text "null", because of toString().
        val teamId = intent.getStringExtra("account")
        runInLifeCycleIO {
            mViewModel.team = GroupManager.instance.getByGroupId(teamId.toString())
            // Views are touched only after switching back to the main dispatcher.
            withContext(Dispatchers.Main) {
                // If no group is found, the preview and colour list are never set up and the
                // screen stays blank.
                mViewModel.team?.let {
                    val team = mViewModel.team
                    mViewModel.vipSelectColor =
                        TeamColorType.typeOfValue(team?.nicknameColour ?: 0)
                    vt.tvName.setText(it.name)
                    vt.tvName.setTeamLiangStyle(
                        SpanTeamVo.obtain(
                            it.id,
                            it.beautifulNumber,
                            it.groupMaxCount,
                            it.nicknameEmoji,
                            it.nicknameColour
                        )
                    )
                    vt.mRecyclerView.config()
                    vt.mRecyclerView.adapter = adapter
                    // Rows follow the declaration order of TeamColorType.
                    adapter.setNewInstance(TeamColorType.entries.toMutableList())
                    // A tap only changes the preview and the selection. The team object is not
                    // changed until the confirm button is pressed.
                    adapter.setOnItemClickListener { _, _, position ->
                        val item = adapter.getItem(position)
                        mViewModel.vipSelectColor = item
                        vt.tvName.setTeamLiangStyle(
                            SpanTeamVo.obtain(
                                it.id,
                                it.beautifulNumber,
                                it.groupMaxCount,
                                it.nicknameEmoji,
                                item.type
                            )
                        )
                        // Both the old and the new selected row change their check mark, so every
                        // row is redrawn.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun post(runnable: Runnable): Boolean {
        // Delegates to postDelayed with a delay of zero.
        return postDelayed(runnable, 0)
    }

    /**
     * Passing this activity as the token lets all of its pending callbacks on the shared main
     * handler be removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(
            runnable,
            this,
            uptimeMillis
        )
    }
}
