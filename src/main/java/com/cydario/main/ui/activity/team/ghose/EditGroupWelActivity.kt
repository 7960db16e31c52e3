/*
 * Shows and edits a group's welcome-message settings. On creation it reads the type and account
 * from the intent, asks the view model for the settings list, and reads the group on an IO
 * coroutine to set the main switch. Results come back through uiState: a list redraws the screen
 * through buildViews, and a delete or save result resets the text or loads the list again. The
 * message row opens AddWelcomeMsgActivity with request code 111, and onActivityResult loads the
 * list again when that screen returns RESULT_OK.
 */
package com.cydario.main.ui.activity.team.ghose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.ActivityGroupHouseWelLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

class EditGroupWelActivity : BaseTitleActivity<ActivityGroupHouseWelLayoutBinding, EditGroupHoseViewModel>() {

    /**
     * First entry of the last loaded list; the delete, save and edit actions read its id, content
     * and answer, and it is set back to null after a delete.
     */
    var model: HouseKeep? = null
    /**
     * Sheet labels whose positions selectHz maps to minutes: 0 to 1, 1 to 10, 2 to 30, 3 to 60.
     */
    private val list = mutableListOf(
        "每1分钟1条",
        "每10分钟1条",
        "每30分钟1条",
        "每1小时1条"
    )

    /**
     * 用管家配置刷新欢迎语设置
     */
    private fun buildViews(list: List<HouseKeep>) {
        // The first entry is kept for any type, but the views below are filled only for
        // WELCOME_GROUP.
        if (list.isNotEmpty()) {
            model = list[0]
        }
        if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP) {
            if (list.isNotEmpty()) {
                vt.tvWelMsg.setTextColor(getKtxColor(CommonR.color.color_333333))
                model = list[0]
                var content = model?.content ?: ""
                if (content.isEmptyBase()) {
                    content = ""
                }
                // The mention prefix is added only when it is missing, so loading the list again
                // never doubles it; for example, an empty content shows just the prefix.
                if (content.contains("@新成员 ").not()) {
                    content = "@新成员 $content"
                }
                // State 0 and state 2 each get their own label and colour; any other state clears
                // the label.
                if (model?.state == 0) {
                    vt.tvState.text = "审核中"
                    vt.tvState.setTextColor(getKtxColor(CommonR.color.color_999999))
                } else if (model?.state == 2) {
                    vt.tvState.setTextColor(getKtxColor(CommonR.color.color_ff3333))
                    vt.tvState.text = "审核未通过"
                } else {
                    vt.tvState.text = ""
                }
                vt.tvWelMsg.text = content

                val name = model?.nickName ?: ""
                // The edit line shows only when a nickname exists; if updateTime is null, the
                // current time is used.
                if (name.isEmptyBase().not()) {
                    vt.tvTime.visible()
                    val time = model?.updateTime ?: currentTimeMillis()
                    val timeStr = DateUtils.dateString(time) + name + "编辑"

                    vt.tvTime.text = timeStr
                    // Colours the first match of the name within the date plus name plus suffix
                    // string.
                    val index = timeStr.indexOf(name)
                    vt.tvTime.setSpanColor(index, index + name.length)
                } else {
                    vt.tvTime.gone()
                }

                val ms = model?.prohibitSpeakTime ?: 0L
                // A stored 0 is shown as 10 minutes and also written into the view model, so a
                // later save sends 10; 60 is shown in hours; any other value n shows n minutes,
                // e.g. 30 gives the 30-minute label.
                vt.tvHz.text = when (ms) {
                    0L -> {
                        mViewModel.prohibitSpeakTime = 10L
                        "每10分钟1条"
                    }
                    60L -> {
                        "每1小时1条"
                    }
                    else -> {
                        "每${ms}分钟1条"
                    }

                }
                // The reply switch is on only when answer is the string "1".
                vt.mSwitchInfo.isChecked = model?.answer == "1"
                onLongClick()
            }

        }
    }


    /**
     * The long-press delete is attached only after a welcome entry has loaded; confirming sends
     * the current model's id, or an empty id if the model is null.
     */
    private fun onLongClick() {
        vt.welMsgLayout.setOnLongClickListener {
            showMessageBottomDialog("您确定删除进群欢迎语吗?", "删除", object : ICustomDialog { override fun cancel() {}
              override fun confirm() {
                mViewModel.delGroupHousekeep(hashMapOf("id" to (model?.id ?: "")))
            } })
            true
        }
    }

    private fun selectHz() {
        this.showSheetDialog(list, object : BaseCallBack {
            override fun callBack(value: Any) {
                val x = value as Int
                // Writes the chosen minutes into the view model before saving, so
                // setGroupHousekeep sends the new rate with the current answer and content.
                mViewModel.prohibitSpeakTime = when (x) {
                    1 -> 10L
                    2 -> 30L
                    3 -> 60L
                    else -> 1L
                }
                vt.tvHz.text = list[value]
                mViewModel.setGroupHousekeep(model?.answer, model?.content)
            }

        }, "选择频率")
    }

    override fun viewBindingContent(): ActivityGroupHouseWelLayoutBinding {
        return ActivityGroupHouseWelLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            mViewModel.getGroupHousekeep()
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A missing type extra defaults to 2 before it is mapped to a GroupHoseSetType.
        mViewModel.type = GroupHoseSetType.typeOfValue(intent.getIntExtra("type", 2))
        mViewModel.sessionId = intent.getStringExtra("account")
        setTitle("设置进群欢迎语")
        mViewModel.getGroupHousekeep()

        vt.welMsgLayout.setOnClickDelayedListener {
            // A new entry carries the current rate, punish way, type value (WELCOME_GROUP if none)
            // and session id; content and id are copied only when a welcome entry already exists,
            // so the next screen edits it instead of adding one.
            val mHouseKeep = HouseKeep("", "", "", mViewModel.prohibitSpeakTime, mViewModel.punishWay, (mViewModel.type ?: GroupHoseSetType.WELCOME_GROUP).type, mViewModel.sessionId ?: "", "", "")
            if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP && model != null) {
                mHouseKeep.content = model?.content ?: ""
                mHouseKeep.id = model?.id ?: ""
            }
            val intent = Intent(this, AddWelcomeMsgActivity::class.java)
            // Serializable 优先于 Parcelable 放入 model
            when (val extra: Any = mHouseKeep) {
                is Serializable -> intent.putExtra("model", extra)
                is Parcelable -> intent.putExtra("model", extra)
            }
            startActivityForResult(intent, 111)
        }

        vt.mSwitchOther.setOnClickDelayedListener {
            val x = vt.mSwitchOther.isChecked.toInt()
            // The checked state, converted with toInt, is sent as the group flag, and the same
            // value shows or hides the content area at once.
            mViewModel.setUpGroup(hashMapOf("housekeepWelcomeOpen" to "$x"))
            vt.contentLayout.setKtxVisible(x == 1)
        }

        vt.mSwitchInfo.setOnClickDelayedListener {
            val x = vt.mSwitchInfo.isChecked.toInt()
            // Saves the reply switch as "1" or "0" with the current content.
            mViewModel.setGroupHousekeep("$x", model?.content)
        }

        vt.tvHz.setOnClickDelayedListener {
            selectHz()
        }

        runInLifeCycleIO {
            // The lookup runs on the IO dispatcher; the view model's team is set even when no
            // group is found.
            val mTeam = GroupManager.getInstance().getByGroupId(mViewModel.sessionId.toString())
            if (mTeam != null) {
                // The switch and the visibility are set on the main thread after the group lookup on IO.
                withContext(Dispatchers.Main) {
                    if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP) {
                        // The switch is set from the group only for the welcome type; other types
                        // keep its current state.
                        vt.mSwitchOther.isChecked = mTeam.housekeepWelcomeOpen == 1
                    }
                    vt.contentLayout.setKtxVisible(vt.mSwitchOther.isChecked)
                }
            }
            mViewModel.team = mTeam
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { observeUiState(it) }
    }

    private fun observeUiState(uiModel: EditGroupHoseViewModel.TeamSettingUiModel) {
        uiModel.run {
            // Each field of the UI model is checked on its own, so one update can show loading,
            // redraw, report an error and handle a delete together.
            if (showProgress) {
                showLoading()
            }
            //解析
            getGroupHousekeep?.let {
                dismissLoading()
                buildViews(it)
            }

            showError?.let {
                dismissLoading()
                toast(it)
            }
            if (delGroupHousekeep) {
                if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP) {
                    // After a delete, the row goes back to the theme-coloured add prompt, and the
                    // model is cleared so the next edit starts a new entry.
                    vt.tvWelMsg.setTextColor(getKtxColor(BaseR.color.themeColor))
                    vt.tvWelMsg.text = "添加欢迎语"
                }
                model = null
                toast("删除成功")
            }
            if (setGroupHousekeep) {
                // A successful save loads the list again so that buildViews shows the saved
                // values.
                mViewModel.getGroupHousekeep()
                dismissLoading()
            }

        }
    }
}
