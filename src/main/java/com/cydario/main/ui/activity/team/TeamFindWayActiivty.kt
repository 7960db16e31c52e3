/*
 * Lets a user view and change whether a group can be found by search, and how. On creation the
 * group is looked up by teamId on an IO coroutine, and the views are filled on the main thread.
 * Each change the user makes updates the in-memory team, sends the change through the view model,
 * and calls setInfo to refresh the description and the visibility of vt.d. The view model's UI
 * state drives the loading and error feedback.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.GroupManager
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTeamFindWayBinding
import com.cydario.main.ui.view.SelectFindWayDialog
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 群查找方式设置
 * */
class TeamFindWayActiivty: BaseTitleActivity<ActivityTeamFindWayBinding, TeamManagerViewModel>(),HandlerPoster {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.team_manager_item11))
        mViewModel.teamId = intent.getStringExtra("account")
        // The group lookup runs off the main thread, and views are touched only after switching to
        // Dispatchers.Main. If no group is found, the views keep their defaults.
        runInLifeCycleIO {
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.teamId.toString())
            withContext(Dispatchers.Main) {
                mViewModel.team?.run {
                    vt.c.isChecked = allowSearch==1
                    setInfo()
                    // searchMode is used as an index into the find_team_way array, so mode 1 shows
                    // its second entry.
                    vt.e.text = getKtxStringArray(R.array.find_team_way)?.get(searchMode)
                }
            }
        }
        vt.e.setOnClickDelayedListener {
            XPopup.Builder(this).asCustom(
                SelectFindWayDialog(
                    this@TeamFindWayActiivty,
                    object : ISelectItemCallBack<Int> {
                        override fun onSelectItem(type: Int) {
                            // This is set before setInfo is called, because setInfo reads
                            // team.searchMode to pick the description.
                            mViewModel.team?.searchMode = type
                            vt.e.text = getKtxStringArray(R.array.find_team_way)?.get(type)
                            // Kept in the local store as well, which the console follows.
                            mViewModel.setUpGroup(hashMapOf("searchMode" to type.toString()))
                            setInfo()
                        }
                    }
                )
            ).show()
        }
        vt.c.setOnClickListener { view->
            mViewModel.team?.allowSearch = vt.c.isChecked.toInt()
            mViewModel.updateGroupInfo(
                hashMapOf(
                    "allowSearch" to vt.c.isChecked.toInt().toString()
                ),
                true
            )
            // setInfo reads vt.c.isChecked directly, not team.allowSearch.
            setInfo()
        }
    }

    private fun setInfo(){

        // For example, when checked with searchMode 0, this shows the number-or-keyword text and
        // shows vt.d. When unchecked, vt.d is hidden whatever the mode.
        if(vt.c.isChecked){
            if(mViewModel.team?.searchMode ==1){
                vt.f.text = "在搜索群时，他人仅通过群号找到本群"
            }else{
                vt.f.text = "在搜索群时，他人可通过群号或者关键词找到本群"
            }
            vt.d.visible()
        }else{
            vt.f.text = "开启后，他人可通过群号等方式找到本群。"
            vt.d.gone()
        }
    }

    override fun viewBindingContent() = ActivityTeamFindWayBinding.inflate(layoutInflater, vb.c, true)

    override fun createObserver() {
        mViewModel.uiState.observe(this) { onUiStateChanged(this, it) }
    }

    fun onUiStateChanged(actiivty:TeamFindWayActiivty,model: TeamManagerViewModel.TeamManagerUiModel?){model!!.run {
        // The flags are checked separately, so if both showProgress and updateGroupInfo are true,
        // loading is shown and then dismissed in the same pass.
        if (showProgress) {
            actiivty.showLoading()
        }
        if (updateGroupInfo) {
            actiivty.dismissLoading()
        }
        // Any non-null error message dismisses loading and is shown as a toast.
        showError?.run {
            actiivty.dismissLoading()
            actiivty.toast(this)
        }
    }}
}
