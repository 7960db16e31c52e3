/*
 * Shows the user's message groups, loaded with category "2", in a list backed by groupingData, and
 * opens CreateGroupingActivity to add or edit them. getGrouping and delGrouping call
 * MainRepository. On success they rebuild or trim groupingData and ids, then call setRightTxt and
 * refresh the whole adapter. isEdit is toggled by the right action; while it is on, item taps do
 * nothing and vt.c is hidden. An UPDATE_CHAT_GROUPING event reloads the list without a loading
 * dialog.
 */
package com.cydario.main.ui.activity.grouping

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.R
import com.cydario.main.databinding.ActivityChatGroupingLayoutBinding
import com.cydario.main.http.MainRepository
import com.cydario.main.model.GroupFriendModel
import app.common2.HandlerPoster
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 消息自定义分组页面
 */
class ChatGroupingActivity : BaseTitleActivity<ActivityChatGroupingLayoutBinding,BaseViewModel>(){
    internal var isEdit = false
    private val httpHelper = MainRepository()
    internal val groupingData: MutableList<GroupFriendModel> = mutableListOf()
    /**
     * Holds the memberId of every friend in every loaded group, in load order. A member found in
     * several groups is kept once per group, and the list goes comma-joined to
     * CreateGroupingActivity.
     */
    internal var ids = arrayListOf<String>()
    /**
     * Group limit: once there are groups, vt.c is shown only while there are fewer than this many.
     */
    internal val max = 6

    internal val adapter: GroupingAdapter by lazy {
        GroupingAdapter(this, R.layout.item_chat_grouping_layout)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("消息自定义分组")
        setRightActionBar(null, "")
        vt.d.layoutManager = LinearLayoutManager(this)
        vt.d.adapter = adapter
        // The same list object is handed over and afterwards only changed in place, so each
        // notifyDataSetChanged draws its current contents.
        adapter.setNewInstance(groupingData)
        vt.c.doClick {
            startCreateGrouping("ids" to ids.joinToString(","))
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (!isEdit) {
                startCreateGrouping(
                    "model" to groupingData[position],
                    "ids" to ids.joinToString(","),
                )
            }
        }
        getGrouping()
    }

    /**
     * Opens CreateGroupingActivity, putting each pair as an extra according to its value type.
     */
    private fun startCreateGrouping(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, CreateGroupingActivity::class.java)
        // The first matching branch wins, so a String goes as a String extra rather than a
        // CharSequence. A null value, or any type that no branch lists, is dropped without notice.
        params.forEach { (key, value) ->
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value as Parcelable)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    /**
     * isDialog is false for event-driven reloads, so no loading dialog is shown there, though
     * dismissLoading is still called when the result arrives.
     */
    private fun getGrouping(isDialog: Boolean = true) {
        if (isDialog) {
            showLoading()
        }
        this.runInLifeCycleIO {
            val map = hashMapOf(
                "category" to "2"
            )
            val helper = httpHelper.getGrouping(map)
            // The lists, the loading state and the adapter refresh are applied on the main thread,
            // where the adapter reads groupingData.
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    // Both lists are cleared only on success, so a failed reload keeps the
                    // previous groups and ids. A null data list leaves both empty.
                    groupingData.clear()
                    ids.clear()
                    helper.data?.forEach { group ->
                        groupingData.add(group)
                        group.grouping.forEach { friend ->
                            ids.add(friend.memberId)
                        }
                    }
                }
                helper.applyGroupingResult()
            }
        }
    }

    /**
     * Success hides loading, updates the right text and vt.c, then redraws all rows. Error shows
     * the message as a toast. Any other state changes nothing.
     */
    private fun HttpHelper<List<GroupFriendModel>?>.applyGroupingResult() {
        when (this) {
            is HttpHelper.Success -> {
                dismissLoading()
                setRightTxt()
                adapter.notifyDataSetChanged()
            }
            is HttpHelper.Error -> {
                showErrorTip(this.msg)
                dismissLoading()
            }
        }
    }

    /** The request's error, told as a toast. */
    private fun showErrorTip(message: String?) {
        toast(message ?: "")
    }

    internal fun setRightTxt() {
        // The right text is empty when there are no groups, "完成" while editing and "编辑" otherwise.
        vb.tvRight.text = if (groupingData.size > 0) if (isEdit) "完成" else "编辑" else ""
        // With no groups, vt.c is shown even in edit mode. Otherwise it needs fewer than max
        // groups and edit mode off: 5 groups while not editing shows it, and 6 hides it.
        if (groupingData.isEmpty()) {
            vt.c.visible()
        } else {
            vt.c.setKtxVisible(groupingData.size < max && !isEdit)
        }
    }

    override fun onRightClickListener(view: View) {
        // The full redraw after the flip rebuilds every row under the new isEdit value.
        isEdit = !isEdit
        setRightTxt()
        adapter.notifyDataSetChanged()
    }

    override fun viewBindingContent(): ActivityChatGroupingLayoutBinding {
        // The view is inflated with vb.c as the parent for layout params but not attached, then
        // added by hand. This way its root ends up inside vb.c exactly once.
        val view = ActivityChatGroupingLayoutBinding.inflate(layoutInflater, vb.c, false)
        vb.c.addView(view.root)
        return view
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Zero-delay posts are routed through postDelayed instead of going straight to the handler.
     */
    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // This activity is passed as the token, so callbacks posted here can be removed by that
        // token from the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    private fun onUpdateEvent(model: String?) {
        // Any payload other than "list", null included, reloads the groups silently.
        if (model != "list") {
            getGrouping(false)
        }
    }

    override fun createObserver() {
        // Observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get("UPDATE_CHAT_GROUPING", String::class.java)
            .observe(this) { onUpdateEvent(it) }
    }

    /**
     * Called from DeleteGroupingDialog.confirm. The group is removed locally only after the server
     * reports success.
     */
    fun delGrouping(model: GroupFriendModel) {
        showLoading()
        this.runInLifeCycle {
            val map = hashMapOf("groupingId" to model.groupingId)
            val helper = httpHelper.delGrouping(map)
            withContext(Dispatchers.Main) {
                helper.applyDelGroupingResult(model)
            }
        }
    }

    private fun HttpHelper<Any?>.applyDelGroupingResult(model: GroupFriendModel) {
        when (this) {
            is HttpHelper.Success -> {
                dismissLoading()
                groupingData.remove(model)
                setRightTxt()
                // remove drops only the first equal entry, so a member that is also in another
                // group stays once. For example, ids [a, b, a] minus a group holding a gives [b,
                // a].
                model.grouping.forEach { m -> ids.remove(m.memberId) }
                adapter.notifyDataSetChanged()
            }
            is HttpHelper.Error -> {
                showErrorTip(this.msg)
                dismissLoading()
            }
        }
    }
}
