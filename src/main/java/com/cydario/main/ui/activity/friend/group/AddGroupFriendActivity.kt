/*
 * Edits a contact grouping: it lists the grouping's members, lets the user add members picked
 * elsewhere, remove selected ones, rename it, save it or delete the whole grouping. The activity
 * and the adapter share one list, mViewModel.listData, and the isEdit flag. Changes to the list
 * are shown only after notifyDataSetChanged, and every change to the member count goes through
 * setMemberCount. Save and delete requests go to the view model, and its uiState reports the
 * result back to onUiStateChanged.
 */
package com.cydario.main.ui.activity.friend.group

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityAddGroupFriendBinding
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.GroupingVo
import com.cydario.main.ui.viewmodel.GroupFriendViewModel
import java.util.ArrayList
import java.util.HashMap

class AddGroupFriendActivity : BaseDbActivity<GroupFriendViewModel, ActivityAddGroupFriendBinding>() {

  /**
   * Given this activity so each row can read isEdit, reach the select-all box and refresh the
   * delete label.
   */
  val adapter = AddGroupFriendAdapter(this, R.layout.item_friend_laayout)

  /**
   * When true, rows show checkboxes and a tap selects the row instead of opening the user's
   * profile.
   */
  var isEdit = false

  /**
   * Set only when the intent carries "model"; a null value means a new grouping is being created.
   */
  private var model: GroupFriendModel? = null

  override fun post(runnable: Runnable): Boolean {

    return postDelayed(runnable, 0)
  }

  override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
    // Passes this activity as the Handler token, so every callback posted this way can be removed
    // together by that token.
    return getHandler()!!.postAtTime(runnable, this, uptimeMillis)
  }

  /**
   * The checks are independent, so one state can both show loading and then dismiss it; a
   * successful delete or save first broadcasts UPDATE_GROUP_LIST and then closes the screen.
   */
  private fun onUiStateChanged(value: GroupFriendViewModel.FriendUiModel) {
    if (value.showProgress) {
      showLoading()
    }
    if (value.delGrouping == true) {
      dismissLoading()
      LiveEventBus.get<Any>("UPDATE_GROUP_LIST").post("")
      toast("删除成功")
      finish()
    }
    if (value.newGrouping != null) {
      dismissLoading()
      toast("保存成功")
      LiveEventBus.get<Any>("UPDATE_GROUP_LIST").post("")
      finish()
    }
    if (value.showError != null) {
      dismissLoading()
      toast(value.showError)
    }

  }

  /**
   * Appends every cached selected user to listData with an empty last field; members already
   * listed stay in place.
   */
  private fun onChatGroupingUpdated(data: String?) {
    val friends: ArrayList<User> = ArrayList()
    CacheSelectUser.getCacheUsers(friends)
    friends.forEach {
      mViewModel.listData.add(GroupingVo(it.id, it.portrait, it.showName, ""))
    }

    adapter.notifyDataSetChanged()
    setMemberCount()
  }

  /**
   * Copies the select-all box state onto every row, then refreshes the delete label and rebinds
   * the rows.
   */
  private fun onSelectAllChanged(v: View?) {
    mViewModel.listData.forEach {
      it.isSelect = db.selectAllCheckBox.isChecked
    }
    updateDelete()
    adapter.notifyDataSetChanged()
  }

  private fun setDeleteGroupBtn() {

    // Whole-grouping delete is offered only for an existing grouping that has a groupingId,
    // outside edit mode and when isFitter is false.
    if (mViewModel.isFitter || isEdit || model?.groupingId.isEmptyBase()) {
      db.deleteGroupLayout.gone()
    } else {
      db.deleteGroupLayout.visible()
    }

  }

  override fun createObserver() {
    LiveEventBus.get<Any>("UPDATE_CHAT_GROUPING").observe(this) {
      onChatGroupingUpdated(it as String?)
    }
    mViewModel.uiState.observe(this) {
      onUiStateChanged(it)
    }

  }

  fun setMemberCount() {
    // Unchecks select-all whenever the list size changes, because newly added or remaining rows
    // may not be selected.
    db.selectAllCheckBox.isChecked = false
    mViewModel.memberCount.value = "当前分组数量(${mViewModel.listData.size})"
  }

  fun updateDelete() {
    // For example, two selected rows give "删除(2)", and none gives plain "删除".
    val temp = mViewModel.listData.filter {
      it.isSelect
    }
    if (temp.isEmpty()) {
      db.deleteButton.text = "删除"
    } else {
      db.deleteButton.text = "删除(${temp.size})"
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_add_group_friend
  }

  override fun onNavigateRightClicked() {
    // Requires a name and at least one member before the save dialog is shown.
    if (mViewModel.groupName.value.isNullOrEmpty()) {
      toast("请填写分组名称")
      return
    }
    if (mViewModel.listData.isEmpty()) {
      toast("请添加分组联系人")
      return
    }
    showMessageDialog("保存本次编辑？", "保存", isCancel = true, event = object:
      ICustomDialog {
      override fun cancel() {

      }

      override fun confirm() {
        // Ids and names are joined in the same list order, so for members a and b the request gets
        // userIds "a,b" with the matching names.
        val stb: String = mViewModel.listData.joinToString(separator = ",") {
          it.memberId
        }.removeSuffix(",")
        val stbName = mViewModel.listData.joinToString(separator = ",") {
          it.groupingUserName ?: ""
        }.removeSuffix(",")
        val temp = HashMap<String, String>()
        // Both branches send the same keys; groupingId is added only when an existing grouping is
        // being edited.
        if (mViewModel.isFitter){
          temp["userNames"]=stbName
          temp["name"]=mViewModel.groupName.value.toString()
          temp["userIds"]=stb
          model?.let {
            temp["groupingId"]=it.groupingId
          }
        }else{
          temp["userNames"]=stbName
          temp["userIds"]=stb
          temp["name"]=mViewModel.groupName.value.toString()
          if (model!=null){
            temp["groupingId"]=model!!.groupingId  //编辑群分组的id
          }
        }
        mViewModel.newGrouping(temp)


      }
    })
  }

  override fun onBindViewModel(binding: ActivityAddGroupFriendBinding) {
    binding.viewModel = mViewModel
    // The last two rows are identical and the third is in the middle, so "删除" again and select-all
    // unchecked.
    mViewModel.isFitter = intent.getBooleanExtra("isFitter",false)
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
    if (intent.hasExtra("model")) {
      // From API 33 the typed getSerializableExtra overload is used; older versions cast the
      // untyped result.
      model = if (Build.VERSION.SDK_INT >= 33) {
        intent.getSerializableExtra("model", GroupFriendModel::class.java)
      } else {
        intent.getSerializableExtra("model") as? GroupFriendModel
      }
      mViewModel.listData.addAll(model!!.grouping)
      setMemberCount()
      mViewModel.groupName.value = model!!.groupingName
    }
    // Hands the same listData instance to the adapter, which is why later edits clear and refill
    // it instead of replacing it.
    adapter.setNewInstance(mViewModel.listData)
  }

  override fun onViewCreated(savedInstanceState: Bundle?) {
    var t: ToolBarOptions? = ToolBarOptions()
    // The title differs between editing an existing grouping and creating a new one.
    val title: String =  if (model!=null) getString(R.string.create_group_title2) else  getString(R.string.create_group_title)
    t!!.titleString = title
    t.rightString = getString(R.string.save)
    setToolBar(t)

    setDeleteGroupBtn()
    db.editButton.doClick {
      // Toggling edit mode also re-evaluates the group-delete button and rebinds the rows so
      // checkbox visibility follows isEdit.
      isEdit = !isEdit
      if (isEdit) {
        db.editButton.text = "取消"
        db.deleteLayout.visible()
      } else {
        db.editButton.text = "编辑"
        db.deleteLayout.gone()
      }
      setDeleteGroupBtn()
      adapter.notifyDataSetChanged()
    }
    db.selectAllCheckBox.setOnClickListener {
      onSelectAllChanged(it)
    }
    //点击删除
    db.deleteGroupButton.doClick {
      showMessageDialog(
        "您确定删除该分组吗？",
        getString(R.string.determine),
        isCancel = true,
        event = object:ICustomDialog{
          override fun cancel() {

          }

          override fun confirm() {
            if (model!=null){
              // Sends a request only when there is an existing grouping to delete; the result
              // arrives through uiState.
              mViewModel.delGrouping(hashMapOf("groupingId" to model!!.groupingId))
            }
          }

        })
    }

    db.deleteButton.doClick {
      val temp = mViewModel.listData.filter {
        it.isSelect
      }
      if (temp.isEmpty()) {
        toast("请选择删除的联系人")
        return@doClick
      }
      showMessageDialog(
        "您确定删除选中的联系人吗？",
        getString(R.string.determine),
        isCancel = true,
        event = object:ICustomDialog{
          override fun cancel() {

          }

          override fun confirm() {
            // Keeps the unselected rows and refills the same list. For example, if 2 of 5 rows are
            // selected, 3 remain, the count shows "(3)" and the label resets to "删除" because no
            // row is still selected.
            val remaining = mViewModel.listData.filter {
              !it.isSelect
            }
            mViewModel.listData.clear()
            mViewModel.listData.addAll(remaining)
            setMemberCount()
            updateDelete()
            adapter.notifyDataSetChanged()
          }

        })
    }
  }
}
