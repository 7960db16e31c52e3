/*
 * Edits one kind of group housekeeping setting (self-help Q&A, timed messages or the welcome
 * message), chosen by the "type" intent extra, for the group named in "account". The view model
 * loads the entries. createObserver passes each loaded list to buildViews, which shows the two
 * list kinds in a RecyclerView with separate adapters and shows the welcome text in a single row.
 * Adding or tapping an entry opens AddWelcomeMsgActivity with request code 111, and an OK result
 * reloads the entries; a long press deletes after a confirm dialog. The switch sends the matching
 * open flag through setUpGroup, and its starting state is read from the group held by
 * GroupManager.
 */
package com.cydario.main.ui.activity.team.ghose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.databinding.BaseTitleActivityLayoutBinding
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.main.action.startActivityForResult
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.ItemGroupHouseWelLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditGroupTextActivity : BaseTitleActivity<ItemGroupHouseWelLayoutBinding, EditGroupHoseViewModel>(), HandlerPoster {
    private val adapter by lazy { TextAdapterFactory() }
    val weeks: HashMap<String, String> by lazy { TextWeeksProvider() }
    private val adapter2: TextTimeKeepAdapter by lazy { TextTimeKeepAdapter(this, R.layout.main_item_set_goup_hose2) }
    /**
     * Holds the first entry of the latest load. For the welcome type it supplies the content and
     * id to edit and the id to delete, and it is cleared after a welcome delete.
     */
    var model: HouseKeep? = null

    /**
     * Inflates the page into the base title layout's container b.c with attach set to false, then
     * adds it by hand, so the returned binding wraps only the inflated view.
     */
    override fun viewBindingContent(): ItemGroupHouseWelLayoutBinding {
        val b = vb as BaseTitleActivityLayoutBinding
        val inflate = layoutInflater.inflate(R.layout.item_group_house_wel_layout, b.c, false)
        b.c.addView(inflate)
        return ItemGroupHouseWelLayoutBinding.bind(inflate)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A missing "type" extra falls back to 2 through typeOfValue; if that yields null, each
        // type check below is false and only the else branches run.
        mViewModel.type = GroupHoseSetType.typeOfValue(intent.getIntExtra("type", 2))
        mViewModel.sessionId = intent.getStringExtra("account")
        // Only SELF_HELP_QA gets the Q&A wording and every other type takes the second branch; the
        // last expression of each branch becomes the title.
        var title = when (mViewModel.type) {
            GroupHoseSetType.SELF_HELP_QA -> { vt.i.text = "添加自助问答";vt.d.gone();vt.i.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_ico_more, 0);vt.g.text = "添加自助问答";vt.h.text = "群成员@群管家时，将收到已设置问题列表(限十条)"; "设置自助问答"}
            else -> { vt.i.text = "添加定时消息";vt.j.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));vt.g.text = "添加定时消息";vt.h.text = "开启后到时间将 @全体成员 发送(限十条)";"定时消息"}
        }
        setTitle(title)
        vt.e.layoutManager = LinearLayoutManager(this)
        mViewModel.getGroupHousekeep()
        vt.j.setOnClickDelayedListener {
            // Caps each list at ten entries, counted from the adapter's current data, so the cap
            // depends on the last load having been shown.
            if (mViewModel.type == GroupHoseSetType.SELF_HELP_QA && adapter.data.size>= 10){
                toast("自助问答添加已达上限")
            }else if(mViewModel.type == GroupHoseSetType.TIMED_MESSAGES && adapter2.data.size>= 10){
                toast("定时消息添加已达上限")
            }
            else {
                // A new entry starts with empty text fields and takes the view model's
                // prohibitSpeakTime and punishWay; a null type is sent as WELCOME_GROUP.
                val model = HouseKeep("", "", "", mViewModel.prohibitSpeakTime, mViewModel.punishWay, (mViewModel.type
                        ?: GroupHoseSetType.WELCOME_GROUP).type, mViewModel.sessionId.orEmpty(), "", "")
                // The welcome message is one entry, so when one exists its content and id are
                // copied in and the editor works on that entry instead of adding a second.
                if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP && this.model != null) {
                    model.content = this.model?.content.orEmpty()
                    model.id = this.model?.id.orEmpty()
                }
                startActivityForResult<AddWelcomeMsgActivity>(111, "model" to model)
            }
        }
        // Tapping a row opens the same editor on that entry; the shared request code 111 means any
        // OK result reloads.
        adapter.setOnItemClickListener { _, _, position ->
            startActivityForResult<AddWelcomeMsgActivity>(111, "model" to adapter.data[position])
        }
        adapter2.setOnItemClickListener { adapter, view, position ->
            startActivityForResult<AddWelcomeMsgActivity>(111, "model" to adapter2.data[position])
        }
        // Returning true consumes the long press so no click follows it.
        adapter.setOnItemLongClickListener { _, _, position ->
            deleteDialog(adapter.data[position])
            true
        }
        adapter2.setOnItemLongClickListener { adapter, view, position ->
            deleteDialog(adapter2.data[position])
            true
        }
        vt.f.setOnClickDelayedListener {
            // The checked state is turned into an int with toInt; that value is sent as a string,
            // and a value of 1 also shows vt.c.
            val boolean = vt.f.isChecked.toInt()
            // Each type has its own open-flag key, and only the key for the current type is sent.
            if (mViewModel.type == GroupHoseSetType.SELF_HELP_QA) {
                mViewModel.setUpGroup(hashMapOf("housekeepAnswerOpen" to boolean.toString()))
            } else if (mViewModel.type == GroupHoseSetType.TIMED_MESSAGES) {
                mViewModel.setUpGroup(hashMapOf("housekeepTimingOpen" to boolean.toString()))
            } else if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP) {
                mViewModel.setUpGroup(hashMapOf("housekeepWelcomeOpen" to boolean.toString()))
            }
            vt.c.setKtxVisible(boolean == 1)
        }
        runInLifeCycleIO {
            // The group is looked up off the main thread, and the switch and visibility changes are
            // posted back to Main. If the group is unknown, the switch and vt.c keep their defaults.
            mViewModel.team = GroupManager.instance.getByGroupId(mViewModel.sessionId.toString())?.apply {
                withContext(Dispatchers.Main) {
                    if (mViewModel.type == GroupHoseSetType.SELF_HELP_QA){
                        vt.f.isChecked = this@apply.housekeepAnswerOpen == 1
                    }else if(mViewModel.type == GroupHoseSetType.TIMED_MESSAGES){
                        vt.f.isChecked = this@apply.housekeepTimingOpen == 1
                    }else if(mViewModel.type == GroupHoseSetType.WELCOME_GROUP){
                        vt.f.isChecked = this@apply.housekeepWelcomeOpen == 1
                    }
                    vt.c.setKtxVisible(vt.f.isChecked)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with code 111 reloads, so a cancelled edit leaves the shown entries as
        // they are.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> mViewModel.getGroupHousekeep()

            }
        }
    }

    /**
     * Called with every loaded list; whatever the type, a non-empty list makes its first entry
     * this.model, which the add button reuses for the welcome type.
     */
    private fun buildViews(list: List<HouseKeep>) {
        if (list.isNotEmpty())
            this.model = list[0]
        when (mViewModel.type) {
            GroupHoseSetType.SELF_HELP_QA -> {
                vt.e.visible()
                // The adapter is set again on each load, and setNewInstance replaces its data with
                // a mutable copy of the list.
                vt.e.adapter = adapter
                adapter.setNewInstance(list.toMutableList())

            }

            GroupHoseSetType.TIMED_MESSAGES -> {
                vt.e.visible()
                vt.e.adapter = adapter2
                adapter2.setNewInstance(list.toMutableList())
            }

            else -> {
                // An empty welcome list leaves the row as it is.
                if (list.isNotEmpty()) {
                    vt.i.setTextColor(getKtxColor(R.color.color_333333))
                    model = list[0]
                    var content = model?.content.orEmpty()
                    // The mention prefix is added only when absent, e.g. "hi" is shown as "@新成员
                    // hi", while a text that already holds it is shown unchanged.
                    content = if (!content.contains("@新成员 ")) {
                        "@新成员 $content"
                    } else {
                        content
                    }
                    vt.i.text = content
                    // The delete long press is installed only once a welcome entry is shown.
                    onLongClick()
                }

            }

        }
    }

    /**
     * Deletes by entry id. The list reload or the welcome reset happens later in createObserver,
     * once delGroupHousekeep is reported; any type other than the two list kinds uses the else
     * label.
     */
    private fun deleteDialog(model: HouseKeep) {
        val title = when (mViewModel.type) {
            GroupHoseSetType.SELF_HELP_QA -> "自助问答"
            GroupHoseSetType.TIMED_MESSAGES -> "定时消息"
            else -> "关键字"
        }
        showMessageBottomDialog("您确定删除此${title}吗?", "删除", object : ICustomDialog {
            override fun confirm() {
                mViewModel.delGroupHousekeep(hashMapOf("id" to model.id.toString()))
            }

            override fun cancel() {

            }

        })
    }

    override fun createObserver() {
        // One state can carry several results, handled in this order: progress, loaded list,
        // error, delete success, save success.
        mViewModel.uiState.observe(this) { value ->
            if (value.showProgress) {
                showLoading()
            }
            value.getGroupHousekeep?.apply {
                dismissLoading()
                buildViews(this)
            }
            value.showError?.apply { dismissLoading(); toast(this) }
            if (value.delGroupHousekeep) {
                // The welcome row is reset locally instead of reloaded, and model is cleared, so a
                // later add starts a fresh entry and the long-press delete sends an empty id.
                if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP) {
                    vt.i.setTextColor(getKtxColor(R.color.themeColor))
                    vt.i.text = "添加欢迎语"
                    model = null
                } else {
                    mViewModel.getGroupHousekeep()
                }
                toast("删除成功")
            }
            // After a switch change is saved, the entries are reloaded too.
            if (value.setGroupHousekeep) {
                toast("保存成功")
                mViewModel.getGroupHousekeep()
                dismissLoading()
            }
        }
    }

    private fun onLongClick() {
        // Reads this.model when confirmed, so it deletes whichever entry was loaded last; a null
        // model sends an empty id.
        vt.j.setOnLongClickListener {
            showMessageBottomDialog("您确定删除进群欢迎语吗?", "删除", object : ICustomDialog {
                override fun confirm() {
                    mViewModel.delGroupHousekeep(hashMapOf("id" to model?.id.orEmpty()))
                }

                override fun cancel() {

                }

            })
            true
        }
    }

    /**
     * Gives HandlerPoster the shared main-thread handler held in its companion.
     */
    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }


}
