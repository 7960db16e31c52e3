/*
 * Hosts the group housekeeping editor. It reads the group type and account id from the launching
 * intent, copies the group's per-feature permissions into switches and lists the group's
 * housekeeping entries. Loaded data arrives through the view model's uiState, and the companion
 * handler routes it into loading, toasts and buildViews. Adding and editing both hand a HouseKeep
 * to AddWelcomeMsgActivity under request code 111, and a RESULT_OK return reloads the list. Each
 * permission switch pushes its own key to setUpGroup as soon as it is clicked.
 */
package com.cydario.main.ui.activity.team.ghose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.MainActivityAddWelMsgGhouseLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

class EditGroupHoseActivity : BaseTitleActivity<MainActivityAddWelMsgGhouseLayoutBinding, EditGroupHoseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A missing "type" extra falls back to 2. The view model maps the raw int to a
        // GroupHoseSetType, and later code treats that result as nullable.
        val type = intent.getIntExtra("type", 2)
        mViewModel.type = GroupHoseSetType.typeOfValue(type)
        mViewModel.sessionId = intent.getStringExtra("account")
        title = "发言管理"
        initSpeechManagement()
        vt.m.layoutManager = LinearLayoutManager(this)
        // Loads the entry list asynchronously. The result reaches buildViews through the uiState
        // observer registered in createObserver.
        mViewModel.getGroupHousekeep()
        vt.A.setOnClickDelayedListener {
            // A new entry needs a punishment chosen first. punishWay stays 0 until the way dialog
            // or buildViews sets it.
            if (mViewModel.punishWay == 0) {
                toast("请选择处罚方式")
                return@setOnClickDelayedListener
            }
            // Once 100 entries are listed, adding is refused, so the list stops at 100.
            if (adapter.data.size >= 100) {
                toast("关键字添加已达上限")
                return@setOnClickDelayedListener
            }
            // The text fields are left blank here. The entry takes the current punishment, mute
            // duration and group id, and takes the group type, or WELCOME_GROUP's type when that
            // is null.
            val keep = HouseKeep(
                "",
                "",
                "",
                mViewModel.prohibitSpeakTime,
                mViewModel.punishWay,
                mViewModel.type?.type ?: GroupHoseSetType.WELCOME_GROUP.type,
                mViewModel.sessionId.orEmpty(),
                "",
                ""
            )
            // For welcome messages the first loaded entry is reused, so the next screen receives
            // that entry's id and content.
            if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP && model != null) {
                keep.content = model?.content.orEmpty()
                keep.id = model?.id.orEmpty()
            }
            val intent = Intent(this, AddWelcomeMsgActivity::class.java)
            // Serializable is preferred over Parcelable when passing the model
            when (val extra: Any = keep) {
                is Serializable -> intent.putExtra("model", extra)
                is Parcelable -> intent.putExtra("model", extra)
            }
            startActivityForResult(intent, 111)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, AddWelcomeMsgActivity::class.java)
            // The tapped entry is passed as it is, so the next screen opens with its stored
            // fields.
            when (val extra: Any = adapter.data[position] as HouseKeep) {
                is Serializable -> intent.putExtra("model", extra)
                is Parcelable -> intent.putExtra("model", extra)
            }
            startActivityForResult(intent, 111)
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            deleteDialog(adapter.data[position] as HouseKeep)
            // Returning true consumes the long press.
            true
        }
        // Each switch sends only its own key, with the string form of isChecked.toInt() as the
        // value.
        vt.p.setOnClickDelayedListener {
            mViewModel.setUpGroup(
                hashMapOf(
                    "sendCustomEmoji" to vt.p.isChecked.toInt().toString()
                )
            )
        }
        vt.s.setOnClickDelayedListener {
            mViewModel.setUpGroup(
                hashMapOf(
                    "qrCode" to vt.s.isChecked.toInt().toString()
                )
            )
        }
        vt.u.setOnClickDelayedListener {
            // The speak switch also shows or hides vt.c at once, the same way initSpeechManagement
            // does when it reads the stored value.
            vt.c.setKtxVisible(vt.u.isChecked)
            mViewModel.setUpGroup(
                hashMapOf(
                    "speak" to vt.u.isChecked.toInt().toString()
                )
            )
        }
        vt.q.setOnClickDelayedListener {
            mViewModel.setUpGroup(
                hashMapOf(
                    "sendImg" to vt.q.isChecked.toInt().toString()
                )
            )
        }
        vt.t.setOnClickDelayedListener {
            mViewModel.setUpGroup(
                hashMapOf(
                    "sendVideo" to vt.t.isChecked.toInt().toString()
                )
            )
        }
        vt.n.setOnClickDelayedListener {
            mViewModel.setUpGroup(
                hashMapOf(
                    "sendCard" to vt.n.isChecked.toInt().toString()
                )
            )
        }
        vt.o.setOnClickDelayedListener {
            mViewModel.setUpGroup(
                hashMapOf(
                    "sendGroupCard" to vt.o.isChecked.toInt().toString()
                )
            )
        }
        vt.r.setOnClickDelayedListener {
            mViewModel.setUpGroup(
                hashMapOf(
                    "sendLink" to vt.r.isChecked.toInt().toString()
                )
            )
        }
        vt.j.setOnClickDelayedListener {
            // The callback receives only the chosen label. The numeric choice is read back from
            // mViewModel.punishWay.
            mViewModel.showWayDialog(this, this.model) { label ->
                    vt.w.text = label
                    // punishWay is 1-based (the view model set it from the list position). Only
                    // value 3 shows the duration picker vt.k.
                    if (mViewModel.punishWay == 3) {
                        vt.k.visible()
                    } else {
                        vt.k.gone()
                    }
            }
        }
        vt.k.setOnClickDelayedListener {
            mViewModel.showTimeDialog(this) {
                    // the view model keeps the chosen duration; its label is shown
                    vt.x.text = mViewModel.getTimeLabel()
            }
        }
    }

    /**
     * Created on first use and attached to vt.m only in buildViews. Row labels come from the
     * screen's current type, not from the item's own type field.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<HouseKeep, BaseViewHolder>(R.layout.main_item_speech) {
            override fun convert(holder: BaseViewHolder, item: HouseKeep) {
                // The tip hides when punishWay is 0. Otherwise its text is listSelect[punishWay -
                // 1], and getOrNull turns an out-of-range value into an empty string; for example,
                // punishWay 0 gives index -1 and shows nothing.
                holder.setText(R.id.mTvContent2, item.content)
                    .setGone(R.id.mTvTip, item.punishWay == 0)
                    .setText(R.id.mTvTip, mViewModel.listSelect.getOrNull(item.punishWay - 1) ?: "")
                    .setText(R.id.mTv19, if (mViewModel.type == GroupHoseSetType.TIMED_MESSAGES) "时间描述：" else "")
                    .setText(R.id.mTvTitle3, when (mViewModel.type) {
                        GroupHoseSetType.SELF_HELP_QA -> "关键字："
                        GroupHoseSetType.TIMED_MESSAGES -> "定时时间："
                        else -> "关键字："
                    })
                    .setText(R.id.mTvTitle2, when (mViewModel.type) {
                        GroupHoseSetType.SELF_HELP_QA -> "问题描述："
                        GroupHoseSetType.TIMED_MESSAGES -> "消息描述："
                        else -> "关键字："
                    })


            }
        }
    }

    /**
     * Shows the speech-management rows, then looks up the group on the IO dispatcher and switches
     * to Main before touching views. A null group leaves every switch at its layout default. Only
     * the values 1 and 0 change a switch, and any other value leaves it as it is.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun initSpeechManagement() {
        vt.z.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            CommonR.mipmap.right_ico_more,
            0
        )
        vt.y.visible()
        vt.j.visible()
        vt.i.visible()
        vt.f.visible()
        vt.g.visible()
        vt.l.visible()
        vt.v.visible()
        vt.h.visible()
        vt.d.visible()
        vt.e.visible()
        runInLifeCycleIO {
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.sessionId.toString())
            withContext(Dispatchers.Main) {
                if (mViewModel.team == null) return@withContext
                when (mViewModel.team!!.sendCustomEmoji) {
                    1 -> vt.p.isChecked = true
                    0 -> vt.p.isChecked = false
                }
                when (mViewModel.team!!.qrCode) {
                    1 -> vt.s.isChecked = true
                    0 -> vt.s.isChecked = false
                }
                // vt.c is shown only when speak is 1 and hidden when it is 0.
                when (mViewModel.team!!.speak) {
                    1 -> {
                        vt.u.isChecked = true
                        vt.c.visible()
                    }
                    0 -> {
                        vt.u.isChecked = false
                        vt.c.gone()
                    }
                }
                when (mViewModel.team!!.sendImg) {
                    1 -> vt.q.isChecked = true
                    0 -> vt.q.isChecked = false
                }
                when (mViewModel.team!!.sendVideo) {
                    1 -> vt.t.isChecked = true
                    0 -> vt.t.isChecked = false
                }
                when (mViewModel.team!!.sendCard) {
                    1 -> vt.n.isChecked = true
                    0 -> vt.n.isChecked = false
                }
                when (mViewModel.team!!.sendGroupCard) {
                    1 -> vt.o.isChecked = true
                    0 -> vt.o.isChecked = false
                }
                when (mViewModel.team!!.sendLink) {
                    1 -> vt.r.isChecked = true
                    0 -> vt.r.isChecked = false
                }
            }
        }

    }

    /**
     * First entry of the last non-empty load. It is null until such a load arrives, and a later
     * empty list does not clear it.
     */
    private var model: HouseKeep? = null

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    /**
     * Runnables are queued on the shared HandlerPoster.mainHandler with this activity as the
     * token, so Handler.removeCallbacksAndMessages can drop them together by that token.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this@EditGroupHoseActivity, uptimeMillis)
    }

    /**
     * A caller asking for this activity's handler gets the shared main handler, the same one
     * postAtTime queues onto.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * The screen's layout is inflated into the base layout's vb.c container and attached there.
     */
    override fun viewBindingContent(): MainActivityAddWelMsgGhouseLayoutBinding {
        return MainActivityAddWelMsgGhouseLayoutBinding.inflate(layoutInflater, vb.c, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only the request code used for both add and edit launches is handled. A
                // cancelled return changes nothing.
                111 -> {
                    // 有更新
                    mViewModel.getGroupHousekeep()
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            onTeamSettingUiChanged(this@EditGroupHoseActivity, mViewModel, it)
        }
    }

    /**
     * Rebuilds the screen from a loaded list. The first entry becomes model and supplies modelId.
     * For speech management, its punishment and duration are restored only when its punishWay lies
     * in 1..listSelect.size.
     */
    private fun buildViews(list: List<HouseKeep>) {
        if (list.isNotEmpty()) {
            model = list[0]
        }
        model?.let {
            mViewModel.modelId = it.id
            if (this.mViewModel.type == GroupHoseSetType.SPEECH_MANAGEMENT && it.punishWay > 0 && it.punishWay <= mViewModel.listSelect.size) {
                mViewModel.punishWay = it.punishWay
                // The stored punishWay is capped at 4, while the label below still indexes with
                // the entry's own value. For example, an entry with punishWay 3 shows
                // listSelect[2] and reveals the duration picker with the saved duration's label.
                if (mViewModel.punishWay > 4) {
                    mViewModel.punishWay = 4
                }
                mViewModel.prohibitSpeakTime = it.prohibitSpeakTime
                vt.w.text = mViewModel.listSelect[it.punishWay - 1]
                if (it.punishWay == 3) {
                    vt.k.visible()
                    vt.x.text = mViewModel.getTimeLabel()
                }
            }
        }
        vt.m.visible()
        vt.m.adapter = adapter
        // The adapter receives a mutable copy of the list, so changes to its data leave the
        // caller's list alone.
        this.adapter.setNewInstance(list.toMutableList())
    }

    private fun deleteDialog(houseKeep: HouseKeep) {
        // The prompt names the entry kind from the screen type: self-help Q&A, timed message, or
        // keyword for any other type.
        showMessageBottomDialog(
            "您确定删除此" + (if (mViewModel.type == GroupHoseSetType.SELF_HELP_QA) {
                "自助问答"
            } else if (mViewModel.type == GroupHoseSetType.TIMED_MESSAGES) {
                "定时消息"
            } else {
                "关键字"
            }) + "吗?",
            "删除",
            object : ICustomDialog {
                // Cancelling sends nothing.
                override fun cancel() {

                }

                override fun confirm() {
                    // Deletion is keyed by the entry's id as a string. Success returns as the
                    // delGroupHousekeep flag in uiState, which triggers a reload.
                    mViewModel.delGroupHousekeep(hashMapOf("id" to houseKeep.id.toString()))
                }

            }
        )
    }

    companion object {
        /**
         * Although it sits in the companion, it can call the activity's private buildViews because
         * it is nested in the same class. The flags are checked independently, so one emission can
         * show loading, rebuild the list and toast in the same pass.
         */
        private fun onTeamSettingUiChanged(activity: EditGroupHoseActivity,
                                           viewModel: EditGroupHoseViewModel,
                                           model: EditGroupHoseViewModel.TeamSettingUiModel) {
            if (model.showProgress) {
                activity.showLoading()
            }
            model.getGroupHousekeep?.let {
                activity.dismissLoading()
                activity.buildViews(it)
            }
            model.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
            // Loading is not dismissed here. The reload started here ends in a getGroupHousekeep
            // result, and that branch dismisses it.
            if (model.delGroupHousekeep) {
                viewModel.getGroupHousekeep()
                activity.toast("删除成功")
            }
            if (model.setGroupHousekeep) {
                activity.toast("保存成功")
                viewModel.getGroupHousekeep()
                activity.dismissLoading()
            }
        }
    }
}
