/*
 * Lets the user create a new message grouping or edit an existing one passed in as "model", and
 * keeps its member list in listData. listData is the list handed to the adapter, so handlers that
 * change it only need notifyDataSetChanged plus updateUI to redraw it. On each resume the list is
 * passed to CacheSelectGrouping before being redrawn. Members are added through ForwardActivity,
 * removed via GroupingDeleteDialog and moved via GroupingMoveCallBack, with groupingData supplying
 * the move targets. Saving joins the members into a request map and sends it on the lifecycle IO
 * scope.
 */
package com.cydario.main.ui.activity.grouping

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velretia.socket.uikit.UIKitImpl
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.constant.CacheSelectGrouping
import com.cydario.main.databinding.ActivityCreateGroupingLayoutBinding
import com.cydario.main.http.MainRepository
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.GroupingVo
import com.cydario.main.ui.activity.friend.ForwardActivity
import app.common2.HandlerPoster as HandlerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateGroupingActivity : BaseTitleActivity<ActivityCreateGroupingLayoutBinding, BaseViewModel>() {

    /**
     * Non-null only when editing. It decides whether the save request carries a groupingId and
     * whether the label on l gets a count.
     */
    var model: GroupFriendModel? = null
    /**
     * Edit mode; updateUI forces it back to false whenever listData becomes empty.
     */
    var isEdit = false
    val httpHelper by lazy { MainRepository() }
    /**
     * This exact instance goes to adapter.setNewInstance, so in-place changes show after a notify.
     */
    var listData = mutableListOf<GroupingVo>()
    private val max = UIKitImpl.groupingMaxCount
    val adapter by lazy { CreateGroupingAdapter(this, R.layout.item_friend_laayout) }
    val groupingData = mutableListOf<GroupFriendModel>()

    /**
     * Comma-separated ids from the intent; may be null or empty.
     */
    private val ids by lazy {
        intent.getStringExtra("ids")
    }

    /**
     * Recomputes visibility and labels from listData; call it after any change to the list or its
     * selections. Example: 3 entries with 2 selected give a count of 3 and a delete label with 2.
     */
    fun updateUI() {
        vt.d.setKtxVisible(!listData.isEmpty())
        if (listData.isEmpty()) {
            isEdit = false
            vt.h.isChecked = false
        }
        vt.c.setKtxVisible(isEdit && !listData.isEmpty())
        vt.i.text = "当前分组数量(${listData.size})"

        val selectList = listData.filter { it.isSelect }
        val count = selectList.size
        if (count > 0) {
            // The label on l is only touched when editing, since that view is made visible only in
            // that case.
            model?.run { vt.l.text = "移动($count)" }
            vt.j.text = "删除($count)"
        } else {
            model?.run { vt.l.text = "移动" }
            vt.j.text = "删除"
        }
    }

    override fun getHandler(): Handler {
        return HandlerHolder.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // the activity is the token so its callbacks can be removed together
        return HandlerHolder.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createObserver() {
    }

    /**
     * Runs on first start and on every return, including after ForwardActivity, so the list and
     * labels are refreshed there.
     */
    override fun onResume() {
        super.onResume()
        CacheSelectGrouping.getCacheUsers(listData)
        adapter.notifyDataSetChanged()
        updateUI()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(title = "创建消息分组")
        setRightActionBar(label = "确定")
        if (intent.hasExtra("model")) {
            // API 33 adds the typed overload; the older call uses a safe cast, so a wrong type
            // leaves model null.
            model = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("model", GroupFriendModel::class.java)
            } else {
                intent.getSerializableExtra("model") as? GroupFriendModel
            }
            model?.run {
                vt.l.visible()
                vt.e.setText(groupingName)
                // Filled before the adapter is attached so the existing members appear at once.
                listData.addAll(grouping)
            }
        }
        vt.f.layoutManager = LinearLayoutManager(this)
        vt.f.adapter = adapter
        adapter.setNewInstance(listData)
        vt.g.doClick {
            // Blocks the picker once the size reaches max, not just when it is exceeded.
            if (listData.size >= max) {
                return@doClick toast("最多选择${max}个会话")
            }
            // A set removes duplicates between the intent ids and the current members. Example:
            // ids "a,b" plus members b and c give a filter of a, b and c in no fixed order.
            val idsSet = HashSet<String>()
            if (!ids.isEmptyBase()) {
                ids!!.split(",").apply {
                    idsSet.addAll(this)
                }
            }
            idsSet.addAll(listData.map { it.memberId })
            startActivity<ForwardActivity>(
                "type" to 2,
                "filter" to idsSet.joinToString(",")
            )
        }

        vt.k.doClick {
            isEdit = !isEdit
            vt.k.text = if (isEdit) "取消" else "编辑"
            vt.c.setKtxVisible(isEdit && !listData.isEmpty())
            adapter.notifyDataSetChanged()
        }

        vt.j.doClick {
            val selectList = listData.filter { it.isSelect }
            if (selectList.isEmpty()) {
                return@doClick toast("请选择会话")
            }
            val callBack = GroupingDeleteDialog(this, selectList)
            showMessageDialog("确定从当前分组删除？", callBack)
        }

        vt.l.doClick {
            val selectList = listData.filter { it.isSelect }
            // Entries without a groupingMemberId are ones added since the grouping was last saved.
            var selectIds = selectList.filter { !it.groupingMemberId.isEmptyBase() }
           // If any selected entry lacks an id, the whole move is refused. Example: 3 selected
           // with 1 unsaved gives 3 > 2, so a dialog is shown.
           if( selectList.size>selectIds.size){
               showMessageDialog("新加入分组的成员请先确认修改后再移动", "我知道了", false, null)
               return@doClick
           }
            if (selectIds.isEmpty()) {
                return@doClick toast("请选择会话")
            }
            // Drops the current grouping from the targets; when creating, model is null, so only
            // groupings whose id is null are dropped.
            val moveData = groupingData.filter { it.groupingId != model?.groupingId }
            val items = moveData.map { it.groupingName }.toMutableList()
            if (items.isEmpty()) {
                return@doClick toast("没有更多分组")
            }
            val callBack = GroupingMoveCallBack(moveData.toMutableList(), selectIds.toMutableList(), this)
            showSheetDialog(items, callBack)
        }

        vt.h.setOnClickListener {
            // Copies the checked state of h onto every entry.
            listData.forEach { it.isSelect = vt.h.isChecked }
            adapter.notifyDataSetChanged()
            updateUI()
        }
        updateUI()
        getGrouping()
    }

    private fun getGrouping() {
        runInLifeCycleIO {
            val map = hashMapOf("category" to "2")
            val response = httpHelper.getGrouping(map)
            // Responses that are not Success are ignored without any message.
            if (response is HttpHelper.Success) {
                withContext(Dispatchers.Main) {
                    applyGroupingList(response)
                }
            }
        }
    }

    /**
     * The user-id and group-id helpers both take memberId, and the name helper takes
     * groupingMemberId.
     */
    private fun editGroupingUserIds(vo: GroupingVo): String {
        return vo.memberId
    }

    private fun editGroupingGroupIds(vo: GroupingVo): String {
        return vo.memberId
    }

    private fun editGroupingUserNames(vo: GroupingVo): String {
        return vo.groupingMemberId
    }

    /**
     * Checks run in order: the name first, then that the list is not empty.
     */
    override fun onRightClickListener(view: View) {
        val name = vt.e.text.toString()
        if (name.isEmptyBase()) {
            return toast("请输入分组名")
        }
        if (listData.isEmpty()) {
            return toast("请选择会话")
        }
        editGrouping(name)
    }

    /**
     * userIds takes the form "users:groups", and the colon is always added. Example: users u1 and
     * u2 with no groups give "u1,u2:", and only group g1 gives ":g1". Entries whose memberCategory
     * is neither 1 nor 2 are left out of userIds.
     */
    private fun editGrouping(name: String) {
        val userIds = StringBuffer()
        val userIdsList = listData.filter { it.memberCategory == 1 }
        val userSplicingIds = userIdsList.joinToString(",", transform = ::editGroupingUserIds)
        if (!userSplicingIds.isEmptyBase()) {
            userIds.append(userSplicingIds)
        }
        userIds.append(":")
        val groupIdsList = listData.filter { it.memberCategory == 2 }
        val groupSplicingIds = groupIdsList.joinToString(",", transform = ::editGroupingGroupIds)
        if (!groupSplicingIds.isEmptyBase()) {
            userIds.append(groupSplicingIds)
        }
        // Covers every entry in list order, so unsaved entries add empty items between the commas.
        val userNames = listData.joinToString(",", transform = ::editGroupingUserNames)

        val map = hashMapOf(
            "userNames" to userNames
        )
        // The two branches differ only in groupingId, which makes the request an edit rather than
        // a create.
        if (model != null) {
            map["name"] = name
            map["groupingId"] = model!!.groupingId
            map["userIds"] = userIds.toString()
        } else {
            map["name"] = name
            map["userIds"] = userIds.toString()
        }
        showLoading()
        runInLifeCycleIO { requestEditGrouping(map) }
    }

    fun moveGrouping(groupingId: String, moveData: List<GroupingVo>) {
        showLoading()
        // The list is copied before the background work starts.
        runInLifeCycleIO { moveGroupingRequest(groupingId, moveData.toMutableList()) }
    }

    override fun viewBindingContent(): ActivityCreateGroupingLayoutBinding {
        // Inflates the content and attaches it to vb.c, because the last argument is true.
        return ActivityCreateGroupingLayoutBinding.inflate(layoutInflater, vb.c, true)
    }
}
