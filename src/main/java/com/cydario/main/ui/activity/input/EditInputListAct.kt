/*
 * Lets the user reorder the chat input panel's extra actions and save that order. buildViews picks
 * the private-chat or group action set from the "type" extra. It restores a saved comma-separated
 * order of action indexes when that order fits the list, and attaches a drag helper to the list.
 * The right-bar button stores the adapter's current index order for that type, posts an
 * action-list-change event on the bus and closes the screen.
 */
package com.cydario.main.ui.activity.input

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.BaseActivityListLayoutBinding
import com.cydario.commonlib.helper.ext.actionChatList
import com.cydario.commonlib.helper.ext.actionGroupList
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.putActionChatList
import com.cydario.commonlib.helper.ext.putActionGroupList
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.main.action.AudioAction
import com.cydario.main.action.BaseAction
import com.cydario.main.action.BlessingBagAction
import com.cydario.main.action.CameraAction
import com.cydario.main.action.CardAction
import com.cydario.main.action.CoinAction
import com.cydario.main.action.CollectAction
import com.cydario.main.action.CouponAction
import com.cydario.main.action.FileAction
import com.cydario.main.action.GrowthValueAction
import com.cydario.main.action.ImageAction
import com.cydario.main.action.LocationAction
import com.cydario.main.action.PokeAStampAction
import com.cydario.main.action.RelayAction
import com.cydario.main.action.VideoAction
import com.cydario.main.action.VoteAction
import com.cydario.main.action.WatermarkCameraAction

//聊天栏更多分组排序页面
class EditInputListAct : BaseRecyclerActivity<BaseAction, BaseViewModel>() {

    //0:私聊  1:群
    private val type by lazy {
        // Any value other than 1 is treated as private chat in both buildViews and
        // onRightClickListener.
        intent.getIntExtra("type", 0)
    }

    /**
     * Read only for group actions, where it adds voice, relay and vote.
     */
    private val isManage by lazy {
        intent.getBooleanExtra("isManage", false)
    }

    /**
     * Checked only when isManage is false, and then adds just the vote action.
     */
    private val isPoll by lazy {
        intent.getBooleanExtra("isPoll", false)
    }

    private val adapter by lazy {
        InputAdapter()
    }

    /**
     * Returns the chat actions in the saved order, or sorted by getIndex when no usable saved
     * order exists.
     */
    private fun getChatActions(): ArrayList<BaseAction> {
        val list = arrayListOf<BaseAction>(
            ImageAction(),//图片
            CameraAction(),//拍摄
            WatermarkCameraAction(),//水印相机
            VideoAction(),//视频
            AudioAction(),//语音
            GrowthValueAction(),//成长值
            CouponAction(),//卡券
            CoinAction(),//金币
            CollectAction(),//收藏
            CardAction(),//名片
            LocationAction(),//定位
            FileAction(), //文件
        )
        // VIP status adds one more action, so a saved order from a different VIP state fails the
        // size check below and is ignored.
        if (isVip())
            list.add(PokeAStampAction())

        val strings = actionChatList
        // The saved order is used only when its entry count equals the action count; for example,
        // 13 actions against a 12-entry string fall back to index sorting.
        if (!strings.isEmptyBase() && strings.split(",").toTypedArray().size == list.size) {
            val actions = ArrayList<BaseAction>()
            // The outer loop runs over saved indexes, so the saved order wins; an index with no
            // matching action adds nothing.
            strings.split(",").toTypedArray().forEach {
                list.forEach { action ->
                    if (it == action.getIndex().toString()) {
                        actions.add(action)
                    }
                }
            }
            return actions
        } else {
            //保持原本的排列
            if (list.size > 1)
                list.sortBy { it.getIndex() }
        }

        return list
    }

    /**
     * Works like getChatActions, but against the group's stored order and a list that depends on
     * isManage and isPoll.
     */
    private fun getGroupActions(): ArrayList<BaseAction> {
        val list = arrayListOf<BaseAction>(
            ImageAction(),//图片
            CameraAction(),//拍摄
            WatermarkCameraAction(),//水印相机
            CouponAction(),//卡券
            CollectAction(),//收藏
            CardAction(),//名片
            LocationAction(),//定位
            BlessingBagAction(),//红包
            FileAction(), //文件
        )

        // isManage takes precedence, so when both flags are set, vote is added once, through this
        // branch.
        if (isManage) {
            list.add(AudioAction())// 语音
            list.add(RelayAction())// 转发
            list.add(VoteAction())// 投票
        } else if ((isPoll)) {
            list.add(VoteAction())// 投票
        }
        val strings = actionGroupList
        if (!strings.isEmptyBase() && strings.split(",").toTypedArray().size == list.size) {
            val actions = ArrayList<BaseAction>()
            strings.split(",").toTypedArray().forEach {
                list.forEach { action ->
                    if (it == action.getIndex().toString()) {
                        actions.add(action)
                    }
                }
            }
            return actions
        } else {
            //保持原本的排列
            if (list.size > 1)
                list.sortBy { it.getIndex() }
        }

        return list
    }

    override fun buildViews() {
        setTitle("编辑排序")
        setRightActionBar(null, "保存")
        // The chosen list decides which stored order the save button later writes.
        val list = if (type == 1) {
            getGroupActions()
        } else {
            getChatActions()
        }
        setEnableRefresh(false)
        setEnableLoadMore(false)
        (vt as BaseActivityListLayoutBinding).mRecyclerView.layoutManager = LinearLayoutManager(this)
        (vt as BaseActivityListLayoutBinding).mRecyclerView.adapter = adapter
        // The touch helper holds this adapter so that drags reorder the adapter's data.
        InputTouchHelper().also {
            it.adapter = adapter
            ItemTouchHelper(it).attachToRecyclerView((vt as BaseActivityListLayoutBinding).mRecyclerView)
        }
        // The adapter's data list now backs both the display and the order saved in
        // onRightClickListener.
        adapter.setNewInstance(list)
    }

    override fun loadData() {
    }

    override fun createObserver() {
    }

    /**
     * Saves getIndex values in the current row order; rows with indexes 3, 1 and 2 store "3,1,2",
     * which getChatActions or getGroupActions later match.
     */
    override fun onRightClickListener(view: View) {
        if (type == 1) {
            putActionGroupList(adapter.data.joinToString(",") { it.getIndex().toString() })
        } else {
            putActionChatList(adapter.data.joinToString(",") { it.getIndex().toString() })
        }
        "CHAT_SESSION_EVENT".postBus(EventType.EVENT_ACTION_LIST_CHANGE)
        finish()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }
}
