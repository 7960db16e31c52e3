/*
 * Lists a team's members, grouped by activity period, and lets the user select up to 100 of them
 * for removal. The team id comes from the "account" extra and goes to the view model, which loads
 * the members. The uiState observer turns the JSON reply into header nodes for the adapter. Each
 * "UPDATE_CHEKEBOX_LIST" bus event rescans the checkboxes, rebuilds the comma-joined id list in
 * map, and updates the count on the right action bar. Tapping that button sends map to
 * delGroupMember, and a successful removal resets the count and refreshes the list.
 */
package com.cydario.main.ui.activity.team

import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.model.ActiveMember
import com.cydario.main.model.MemberNode
import com.cydario.main.ui.viewmodel.team.TeamSettingModel

class TeamMemberActiveActivity:BaseRecyclerActivity<MemberNode,TeamSettingModel>() {
    /**
     * Lazy, so it is built after buildViews has read teamId, which the adapter captures at
     * construction.
     */
    private val adapter by lazy { TeamMemberAdapter(this) }
    var teamId = ""
    /**
     * The number of selections accepted in the last scan, capped at 100; zero makes the remove
     * button do nothing.
     */
    private var count=0
    /**
     * The removal request; its groupUserId entry is rewritten on every selection change.
     */
    private val map = hashMapOf<String, String>()
    override fun buildViews() {
        if (intent != null && intent.hasExtra("account")){
            teamId = intent.getStringExtra("account")?:""
        }else{
            finish()
        }
        title = getString(R.string.team_manager_item4)
        setRightActionBar(label = getString(R.string.remove_text))
        mViewModel.sessionId = teamId
        setEnableLoadMore(false)
        setAdapter(adapter)
    }

    override fun loadData() {
        // A local map, separate from the field, that carries only the group id for loading.
        val map = hashMapOf(Pair<String,String>("groupId" , teamId))
        mViewModel.getGroupMember(map)
    }

    override fun createObserver() {
        LiveEventBus.get("UPDATE_CHEKEBOX_LIST" , Any::class.java)
            .observe(this){
                val buffer = StringBuffer()
                // Recounted from scratch on each event so that deselections are reflected.
                count = 0
                // Reaching the limit stops the scan over all groups
                outer@ for (actives in data) {
                    for (active in actives.teamList) {
                        if (active.isSelect){
                            // Example: with 101 members checked, the first 100 ids are appended;
                            // the 101st is unchecked, a toast is shown, and the scan stops.
                            if (count<100){
                                count++
                                buffer.append(active.id)
                                buffer.append(",")
                            }else{
                                active.isSelect=false
                                toast("最多选择100位群成员")
                                break@outer
                            }
                        }
                    }
                }
                if (count>0){
                    // Example: selected ids a and b yield "a,b", because the trailing comma is
                    // removed.
                    map["groupUserId"] = buffer.removeSuffix(",").toString()
                }else{
                    map["groupUserId"] = ""
                }
                setRightActionBar(label = getString(R.string.remove_text2,count))
                adapter.notifyDataSetChanged()
            }

        mViewModel.uiState.observe(this){
            if (it.showProgress){
                showLoading()
            }

            // closeHeaderOrFooter ends any refresh before the list is rebuilt.
            it.getGroupMember?.let {
                closeHeaderOrFooter()
                buildTeamMember(it)
            }

            it.delGroupMember?.let {
                dismissLoading()
                toast("移除成功")
                // The bar label is reset to zero before refresh reloads the members.
                count = 0
                setRightActionBar(label = getString(R.string.remove_text2,count))
                refresh()
            }

            it.showGroupMemberError?.let {
                dismissLoading()
                toast(it)
            }

            it.showError?.let {
                closeHeaderOrFooter()
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun onRightClickListener(v:View) {
        if (count>0){
            mViewModel.delGroupMember(map)
        }
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    /**
     * Uses this activity as the Handler token, so callbacks posted here can be removed by that
     * token.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Clears the old nodes, then adds up to four period groups in a fixed order and hands the
     * result to the adapter.
     */
    private fun buildTeamMember(user:JsonObject){
        clearData()
        var name = getString(R.string.team_manager_ban_tab3)
        addListNode(user , "weekGroupMembers" , name)
        name = getString(R.string.team_manager_ban_tab4)
        addListNode(user , "weeksGroupMembers" , name)
        name = getString(R.string.team_manager_ban_tab5)
        addListNode(user , "monthGroupMembers" , name)
        name = getString(R.string.team_manager_ban_tab6)
        addListNode(user , "latelyGroupMembers" , name)
        adapter.setList(data)
    }

    /**
     * Skips keys that are absent from the reply; a key whose value is not an array makes
     * asJsonArray throw.
     */
    private fun addListNode(json:JsonObject,gName:String,itemName:String){
        if (!json.has(gName)){
            return
        }
        val element = json.get(gName)
        val jsonArray = element.asJsonArray
        var users:List<ActiveMember> = appGson.fromJson(jsonArray,object : TypeToken<List<ActiveMember>>() {}.type)
        // String.format puts the group size into itemName; for example, 3 users fill its
        // placeholder with 3.
        val node = MemberNode(String.format(itemName,users.size),users)
        addItem(node)
    }
}
