/*
 * Screen for managing custom emoji types, where the user can switch each type on or off and drag
 * enabled ones into a new order. Every change ends in updateEmoji, which writes each item's list
 * index into sore and sends the enabled types, in order, to the server. Only after success is the
 * whole list saved locally and an update event posted. Handler posting goes through
 * HandlerPoster's main handler.
 */
package com.cydario.main.ui.activity.p2p

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.HandlerPoster
import com.velretia.socket.http.RequestCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getEmoji
import com.cydario.commonlib.helper.ext.putEmoji
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.CusEmojiType
import com.cydario.main.R
import com.cydario.main.adapter.EmoticonTypeTouchHelper
import com.cydario.main.databinding.ActivityTypeListLayoutBinding
import com.cydario.main.ui.activity.near.OnRecyclerItemClickListener

class EmoticonTypeListActivity : BaseTitleActivity<ActivityTypeListLayoutBinding, BaseViewModel>() {

    /**
     * Built on listData itself, so swaps done on listData change the rows the adapter shows.
     */
    private val adapter by lazy {
        EmoticonTypeAdapter(this, R.layout.item_set_emotion_layout, listData)
    }

    /**
     * The order of this list is the display order and, after updateEmoji, each item's sore.
     */
    val listData by lazy { getEmoji(false).toMutableList() }

    private var divideIndex = -1

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("\u8868\u60c5\u81ea\u5b9a\u4e49\u7ba1\u7406")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        getDivideIndex()

        vt.mRecyclerView.adapter = adapter
        //拖拽结束后重新保存排序
        val itemTouchHelper = ItemTouchHelper(EmoticonTypeTouchHelper(adapter) {
            updateEmoji()
        })

        vt.mRecyclerView.addOnItemTouchListener(object : OnRecyclerItemClickListener(vt.mRecyclerView){
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
            }
            // Taps do nothing. A long press indexes listData by bindingAdapterPosition, which
            // matches because the adapter is bound to this same list.
            override fun onLongClick(viewHolder: RecyclerView.ViewHolder?) {
                viewHolder?.apply {
                    //只有已打开的表情可拖动
                    if (listData[bindingAdapterPosition].showSwitch == 1) {
                        itemTouchHelper.startDrag(this)
                    }
                }
            }
        })

        //绑定RecyclerView
        itemTouchHelper.attachToRecyclerView(vt.mRecyclerView)
    }

    override fun createObserver() {

    }

    private fun getDivideIndex() {
        listData.forEachIndexed { index, cusEmojiType ->
            if (cusEmojiType.showSwitch != 1) {
                divideIndex = index
                return
            }
        }
        //说明都可见
        divideIndex = listData.size
    }

    /**
     * Public so the adapter can call it after a switch click. Renumbering sore here lets the
     * adapter's next move start from the item's true position.
     */
    fun updateEmoji() {
        showLoading()
        listData.forEachIndexed { index, cusEmojiType ->
            cusEmojiType.sore = index
        }
        emojiSorted(listData)
    }

    private fun emojiSorted(list: List<CusEmojiType>) {
        // Only enabled items are sent, in list order. Enabled types 3 and 7 at positions 0 and 1
        // give "3,7", and no enabled item gives "-1".
        val show = list.filter {
            it.showSwitch == 1
        }
        NIMClient.emojiSorted(if (show.isEmpty()) "-1" else show.joinToString(",") {
            it.emojiType.toString()
        }, object : RequestCallback<Int> {
            override fun onSuccess(result: Int) {
                putEmoji(list.toJsonString())
                LiveEventBus.get<String>("UPDATE_EMOJI_TYPE_EVENT").post("")
                dismissLoading()
            }

            // On failure only the loading state ends, and listData keeps its new order and sore
            // values in memory without being saved.
            override fun onFailed(code: Int, msg: String) {
                dismissLoading()
            }
        })
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return this.postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so callbacks posted here can be removed by that
        // token from the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Inflates the content layout into vb.container, adds it there, then binds it.
     */
    override fun viewBindingContent(): ActivityTypeListLayoutBinding {
        return ActivityTypeListLayoutBinding.bind(layoutInflater.inflate(
            R.layout.activity_type_list_layout, vb.container, false).also(vb.container::addView))
    }
}
