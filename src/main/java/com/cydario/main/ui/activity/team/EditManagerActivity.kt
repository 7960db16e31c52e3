/*
 * Screen for viewing and editing a group's managers and super managers: it loads the group's
 * members, sorts them into two lists by role, and lets the user demote anyone listed or promote a
 * member chosen on a picker screen. onViewCreated gives each of the two adapters its list, loads
 * the group record and owner off the main thread, and requests the members. Results come back
 * through uiState into handleUiState, which changes the lists in place and refreshes both
 * sections. Every role change first writes the target into model and the request fields into map.
 * The success branch reads those two fields back, so they must not change while a request is
 * pending.
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.model.MemberOption
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.R
import com.cydario.main.adapter.team.ManagerAdapter
import com.cydario.main.databinding.ActivityEditManagerBinding
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

/**
 * 编辑群管理员界面
 * */
class EditManagerActivity :
    BaseTitleActivity<ActivityEditManagerBinding, TeamManagerViewModel>(){

    /**
     * Toggled by the right action bar button and copied into both adapters so they show or hide
     * their delete icons.
     */
    internal var isEdit = false
    /**
     * Member whose role change is in flight; handleUiState applies the new role to this same
     * object once the request succeeds.
     */
    var model: Member? = null
    /**
     * The adapter keeps this same list from setNewInstance, so the code changes it in place and
     * then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    internal val managers: MutableList<Member> = ArrayList()
    private val superManagers: MutableList<Member> = ArrayList()
    /**
     * Request parameters reused across calls: groupId is set once in onViewCreated, role and
     * userId are overwritten before each request, and handleUiState reads role back to tell which
     * change succeeded.
     */
    val map = HashMap<String, String>()
    private val adapterSuper: ManagerAdapter by lazy { ManagerAdapter() }
    internal val adapter: ManagerAdapter by lazy { ManagerAdapter() }

    companion object {
        /**
         * Handles each field of the UI model on its own, so one emission can load members, apply a
         * role change and show an error together.
         */
        internal fun handleUiState(activity: EditManagerActivity, model: TeamManagerViewModel.TeamManagerUiModel) =with(activity){
            model.run {
                if (showProgress) showLoading()
                //成员
                getGroupMemberInfo?.run {
                    dismissLoading()
                    managers.clear()
                    superManagers.clear()
                    // Members whose role is neither Manager nor ManagerSuper, such as the owner or
                    // plain members, go into neither list.
                    forEach {
                        if (TeamRole.Manager.role==it.role){
                            managers.add(it)
                        }
                        if (TeamRole.ManagerSuper.role==it.role){
                            superManagers.add(it)
                        }
                    }
                    buildViews()
                    buildViewsSuper()
                }
                //修改群管理
                if (increaseOrDecreaseAdmin){
                    dismissLoading()
                    activity.model?.let {
                        if (map["role"] == TeamRole.Member.value) {
                            // Removal is tried on both lists because the member may sit in either
                            // one; removing from the list that lacks it changes nothing.
                            managers.remove(it)
                            superManagers.remove(it)
                            it.role = TeamRole.Member.role
                            GroupManager.getInstance().saveMember(it, mViewModel.teamId.toString())
                            buildViews()
                            buildViewsSuper()
                        } else if(map["role"] == TeamRole.ManagerSuper.value) {
                            // Only the super-manager section is rebuilt here; the managers list is
                            // left as it is.
                            superManagers.add(it)
                            it.role = TeamRole.ManagerSuper.role
                            GroupManager.getInstance().saveMember(it, mViewModel.teamId.toString())
                            buildViewsSuper()
                        }else if(map["role"] == TeamRole.Manager.value){
                            managers.add(it)
                            it.role = TeamRole.Manager.role
                            GroupManager.getInstance().saveMember(it, mViewModel.teamId.toString())
                            buildViews()
                        }
                    }
                    // Posted on the TEAM_MEMBER_UPDATE key whenever the request succeeds, even
                    // when model is null and nothing was applied.
                    LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
                }
                showError?.run {
                    dismissLoading()
                    toast(this)
                }
            }
        }

        /**
         * Reacts only to the delete icon and asks for confirmation before demoting. position
         * indexes superManagers directly because that list is the adapter's data.
         */
        internal fun onSuperItemChildClick(activity: EditManagerActivity,adapter: BaseQuickAdapter<*, *>, view: View, position: Int)  = with(activity){
            if (view.id==R.id.ivDelete){
               superManagers[position].apply {
                   showMessageDialog(getString(R.string.delete_manager_tip), object : ICustomDialog {
                     override fun cancel() {}
                     override fun confirm() {
                       // 降为普通成员
                       model = this@apply
                       map["role"] = TeamRole.Member.value
                       map["userId"] = this@apply.userId.toString()
                       mViewModel.increaseOrDecreaseAdmin(map)
                     }
                   })
               }
            }
        }

        /**
         * Same flow as the super-manager handler, but it indexes the managers list.
         */
        internal fun onManagerItemChildClick(activity: EditManagerActivity,adapter: BaseQuickAdapter<*, *>, view: View, position: Int)  = with(activity){
            if (view.id==R.id.ivDelete){
                managers[position].apply {
                    showMessageDialog(getString(R.string.delete_manager_tip), object : ICustomDialog {
                      override fun cancel() {}
                      override fun confirm() {
                        // 降为普通成员
                        model = this@apply
                        map["role"] = TeamRole.Member.value
                        map["userId"] = this@apply.userId.toString()
                        mViewModel.increaseOrDecreaseAdmin(map)
                      }
                    })
                }
            }
        }
        /**
         * 绑定群主信息
         * */
        private fun bindOwner(activity: EditManagerActivity,model:Member){
            activity.vt.run {
            }
        }
    }

    private fun buildViews() {
        // Shows count/limit, falling back to the current count while team is still null. With 3
        // managers and adminAmount 5 it reads "3/5" and the add row stays visible; at 5 the row is
        // hidden.
        vt.tvManagerCount.text = getString(R.string.manager_count, "${managers.size}/${mViewModel.team?.adminAmount?:managers.size}")
        // Until team has loaded, the add row keeps whatever visibility it already has.
        mViewModel.team?.let {
            if (managers.size>=it.adminAmount){
                vt.addLayout.gone()
            }else{
                vt.addLayout.visible()
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Mirrors buildViews for the super-manager section, using superAdminAmount as the limit.
     */
    private fun buildViewsSuper() {
        vt.tvSuperManagerCount.text = getString(
            R.string.manager_super_count,
            "${superManagers.size}/${mViewModel.team?.superAdminAmount?:superManagers.size}"
        )
        mViewModel.team?.let {
            if (superManagers.size>=it.superAdminAmount){
                vt.addLayoutSuper.gone()
            }else{
                vt.addLayoutSuper.visible()
            }
        }
        adapterSuper.notifyDataSetChanged()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    /**
     * Callbacks go to the shared main handler. postAtTime passes this activity as the token, so
     * its callbacks can later be removed by that token.
     */
    override fun getHandler(): Handler{
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable,0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable,this, uptimeMillis)
    }

    /**
     * Handles the picker result: code 100 promotes the chosen member to Manager and 101 to
     * ManagerSuper, matching the codes chosen in selectMember.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode!= Activity.RESULT_OK){
            return
        }
        when(requestCode){
            101->{
                model = data?.getSerializableExtra("model") as Member
                map["role"]= TeamRole.ManagerSuper.value
                map["userId"]= model?.userId.toString()
                mViewModel.increaseOrDecreaseAdmin(map)
            }
            100->{
                model = data?.getSerializableExtra("model") as Member
                map["role"]= TeamRole.Manager.value
                map["userId"]= model?.userId.toString()
                mViewModel.increaseOrDecreaseAdmin(map)
            }
        }
    }

    /**
     * Switches between edit and normal mode, relabels the action button, and redraws both lists so
     * their rows pick up the new flag.
     */
    override fun onRightClickListener(view: View) {
        isEdit=!isEdit
        setRightActionBar(label = getString(if (isEdit)com.cydario.commonlib.R.string.finish else R.string.edit))
        adapter.isEdit = isEdit
        adapterSuper.isEdit = isEdit
        adapter.notifyDataSetChanged()
        adapterSuper.notifyDataSetChanged()
    }

    /**
     * teamId must be set before map gets groupId and before any request uses it. The group record
     * loads on IO, and buildViews copes with it still being null.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.team_manager_item2))
        setRightActionBar(label = getString(R.string.edit))
        mViewModel.teamId = intent.getStringExtra("account")
        map["groupId"]= mViewModel.teamId.toString()
        runInLifeCycleIO {
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.teamId.toString())
            var member = GroupManager.getInstance().getByOwner(mViewModel.teamId.toString())
            withContext(Dispatchers.Main){
                bindOwner(member)
            }
        }

        // Each RecyclerView is bound to its own adapter over its own list, so the two sections
        // update separately.
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        adapter.setNewInstance(managers)
        vt.mRecyclerViewSuper.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerViewSuper.adapter = adapterSuper
        adapterSuper.setNewInstance(superManagers)
        vt.addImage.setImageResource(R.mipmap.my_ico_add_1)
        vt.addImageSuper.setImageResource(R.mipmap.my_ico_add_1)
        vt.addLayout.setOnClickDelayedListener {
            selectMember(SelectMemberType.SET_MANAGER)
        }
        vt.addLayoutSuper.setOnClickDelayedListener {
            selectMember(SelectMemberType.SET_SUPER_MANAGER)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onManagerItemChildClick(this,adapter,view,position)
        }
        adapterSuper.setOnItemChildClickListener { adapter, view, position ->
            onSuperItemChildClick(this,adapter,view,position)
        }
        // One request is made for the first page of 20 members; handleUiState builds both lists
        // from what it returns.
        mViewModel.getGroupMemberInfo(hashMapOf("offset" to "1","limit" to "20"))
    }

    override fun viewBindingContent(): ActivityEditManagerBinding {
        // The content is inflated into the base screen's container and attached to it.
        return ActivityEditManagerBinding.inflate(layoutInflater, vb.container, true)
    }

    /**
     * 添加群管理
     * @param selectMemberType 选择类型
     * */
    private fun selectMember(selectMemberType: SelectMemberType){
        // Single selection limited to this group; the type tells the picker which role is being
        // assigned.
        val option = MemberOption().apply {
            type = selectMemberType
            isSingle = true
            sessionId = mViewModel.teamId
            title = getString(com.cydario.commonlib.R.string.select_team_member_title)
        }
        // The request code carries the chosen role through the picker round trip to
        // onActivityResult.
        val requestCode = if (selectMemberType== SelectMemberType.SET_MANAGER){100}else{101}
        this.startActivityForResult(
            Intent(
                this,
                TeamMemberActivity::class.java
            ).apply {
                putExtra("model", option as Serializable)
            },requestCode
        )
    }
}
