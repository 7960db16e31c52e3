/*
 * Shows the user's friends grouped by how long they have been offline and lets the user select up
 * to 100 of them for deletion. The view model's UI state drives the screen: a JSON result is
 * turned into group nodes by buildFriends, and a delete success refreshes the list and resets the
 * selection. A LiveEventBus checkbox event recounts the selected friends, stores their ids in map
 * and updates the delete label. onRightClickListener then passes map to clearFriends.
 */
package com.cydario.main.ui.activity.friend

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.databinding.ActivityTeamMemberActiveBinding
import com.cydario.main.model.FriendActiveVo
import com.cydario.main.model.FriendNode
import com.cydario.main.ui.viewmodel.FriendActiveModel
import app.common2.HandlerPoster

class FriendActiveActivity : BaseTitleActivity<ActivityTeamMemberActiveBinding, FriendActiveModel>() {

    /**
     * Group nodes currently shown; buildFriends rebuilds this list and selectItemShow scans it.
     */
    private val listData = mutableListOf<FriendNode>()
    /**
     * Number of selected friends from the latest recount; it is reset to 0 before each recount and
     * after a delete, and it gates the delete request.
     */
    private var count = 0
    /**
     * Request parameters for clearFriends, holding the selected ids joined by commas under
     * "userId".
     */
    private val map = hashMapOf<String, String>()
    private val adapter by lazy { FriendActiveAdapter() }

    private fun addListNode(
        json: JsonObject,
        gName: String,
        itemName: String,
    ) {
        // A missing key adds no group, so only the periods present in the response appear.
        if (json.has(gName)) {
            val data =
                getAppGson().fromJson<MutableList<FriendActiveVo>>(json[gName].asJsonArray,
                    object : TypeToken<List<FriendActiveVo>>() {}.type)
            data.forEach { it.indexTab = 1 }
            // The size fills the %d in the title, so three friends give a title ending in "(3人)".
            listData.add(FriendNode(String.format(itemName, data.size), data))
        }
    }

    private fun autoRefresh() {
        mViewModel.getFriendsActive()
    }

    private fun buildFriends(json: JsonObject) {
        // Cleared first so that each refresh does not append duplicate groups.
        listData.clear()
        addListNode(json, "monthFriendOfflineMembers", "一个月不在线(%d人)")
        addListNode(json, "threeMonthFriendMembers", "三个月不在线(%d人)")
        addListNode(json, "halfYearFriendMembers", "半年不在线(%d人)")
        adapter.setList(listData)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectItemShow(listData: MutableList<FriendNode>) {
        val userId = StringBuffer()
        // Stops going through all groups once the selection limit is reached
        run breaking@{
            listData.forEach {
                it.teamList.forEach { baseNode ->
                    val friendActiveVo = baseNode as FriendActiveVo
                    if (friendActiveVo.isSelect) {
                        // Only the first selected item past 100 is unchecked and the scan then
                        // stops, so later selected items are neither counted nor unchecked.
                        if (count < 100) {
                            count++
                            userId.append(baseNode.targetId).append(",")
                        } else {
                            toast("最多选择100位好友")
                            friendActiveVo.isSelect = false
                            return@breaking
                        }
                    }
                }
            }
        }
        if (count > 0) {
            // Drops the trailing comma, so ids a and b become "a,b".
            map["userId"] = userId.removeSuffix(",").toString()
        }
        setRightActionBar(label = "删除(${count})")
        // A full redraw makes any item unchecked by the limit appear unchecked.
        adapter.notifyDataSetChanged()
    }

    override fun createObserver() {
        LiveEventBus.get("UPDATE_CHEKEBOX_LIST", Any::class.java).observe(this) {
            // Reset here because selectItemShow only adds to count.
            count = 0
            selectItemShow(listData)
        }
        mViewModel.getUiState().observe(this) {
            if (it.showProgress) showLoading()
            it.getFriendsActive?.let { json ->
                dismissLoading()
                buildFriends(json)
            }
            // After a delete, other screens are notified, the label drops its count and the list
            // is fetched again.
            if (it.delFriends) {
                dismissLoading()
                LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
                toast("删除成功")
                count = 0
                setRightActionBar(label = getString(R.string.delete))
                autoRefresh()
            }
            it.showError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
        }
    }

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun onRightClickListener(view: View) {
        // With nothing selected, no request is sent.
        if (count > 0) {
            mViewModel.clearFriends(map)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("管理不在线好友")
        setRightActionBar(label = getString(R.string.delete))
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        autoRefresh()
    }

    override fun viewBindingContent(): ActivityTeamMemberActiveBinding =
        ActivityTeamMemberActiveBinding.inflate(layoutInflater, vb.contentLayout, true)
}
