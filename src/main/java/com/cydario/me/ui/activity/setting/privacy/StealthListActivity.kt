/*
 * Lists the users on one of two per-user lists, chosen by the "type" intent extra: 1 picks the
 * voice/video block list and any other value picks the stealth list. loadData asks the view model
 * for a page, and the observer submits each result. It attaches a footer with select-all and
 * delete controls on the first non-empty page. Delete joins the selected ids with commas and sends
 * them with a 0 flag. Adding opens the friend picker for request code 111, reads the picked users
 * from CacheSelectUser and sends their ids with a 1 flag. A successful change reloads the list and
 * clears select-all.
 */
package com.cydario.me.ui.activity.setting.privacy

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.db.model.User
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R as MainR
import com.cydario.me.R
import com.cydario.me.databinding.StealthListBottomLayoutBinding
import com.cydario.me.ui.viewmodule.PrivacySetViewModel
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter

class StealthListActivity : BaseRecyclerActivity<User, PrivacySetViewModel>(),
    OnRefreshLoadMoreListener {


    /**
     * Select-all mode is mirrored in the footer's text and check state. It is cleared when a row
     * is unchecked by hand or after a successful update.
     */
    private var isAllSelect: Boolean = false

    /**
     * A missing extra gives 0, which takes the stealth branch everywhere type is tested.
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }
    /**
     * The footer is inflated without a parent, so the parent check in the observer can tell
     * whether it is already attached.
     */
    private val footer by lazy {
        StealthListBottomLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun buildViews() {
        setTitle(if (type == 1) "禁止向我发起语音/视频" else "指定人隐身")
        setRightActionBar(label = "添加")
        setAdapter(adapter)
        // Toggling writes isSelect on every loaded row, then redraws the whole adapter so each
        // checkbox matches.
        footer.tvAll.setOnClickListener {
            isAllSelect = !isAllSelect
            if (isAllSelect) {
                footer.tvAll.text = getString(CommonR.string.select_all_cancel)
            } else {
                footer.tvAll.text = getString(CommonR.string.select_all)
            }
            data.forEach {
                it.isSelect = isAllSelect
            }
            adapter.notifyDataSetChanged()
        }
        footer.tvDelete.setOnClickListener {
            showMessageDialog("确定要删除吗?", object : ICustomDialog {
                override fun cancel() {}
                override fun confirm() {
                    // Only rows flagged isSelect are sent. Selecting users with ids "a" and "b"
                    // gives the string "a,b".
                    val list = arrayListOf<User>()
                    data.forEach {
                        if (it.isSelect) {
                            list.add(it)
                        }
                    }
                    val join = list.joinToString(",") {
                        it.id
                    }
                    // The delete path passes 0 here, while the add path in onActivityResult passes
                    // 1 to the same two methods.
                    if (type == 1) {
                        mViewModel.voiceAndVideo(0, join)
                    } else {
                        mViewModel.setStealth(0, join)
                    }
                }
            })
        }

    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            model.getFriendsStealth?.let {
                // Rows loaded while select-all is on are selected too, as select-all selects every
                // loaded row.
                if (isAllSelect) it.forEach { user -> user.isSelect = true }
                submitList(it)
                // The footer is added only after the first page has rows. The parent check stops a
                // later refresh from adding it a second time.
                if (pageIndex == 1 && size > 0) {
                    if (footer.root.parent == null) {
                        addFooter(footer.root, dip2px(60))
                    }
                }
            }

            // After a successful add or delete the list reloads from the server. Select-all is
            // reset so the reloaded rows are not all shown as checked.
            if (model.setStealth) {
                dismissLoading()
                refresh()
                toast("设置成功")
                isAllSelect = false
                footer.tvAll.text = "全选"
                footer.tvAll.isChecked = false
            }

            model.showError?.let { showError ->
                dismissLoading()
                toast(showError)
            }
        }
    }

    /**
     * type decides which list the view model fetches; requestMap carries the paging parameters.
     */
    override fun loadData() {
        mViewModel.getFriendsStealth(type, requestMap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code used when the picker is opened in onRightClickListener. The
        // picked users arrive through CacheSelectUser, not through the result Intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            val list = arrayListOf<User>()
            CacheSelectUser.getCacheUsers(list)
            val join = list.joinToString(",") { it.id }
            join?.let {
                if (type == 1) {
                    mViewModel.voiceAndVideo(1, join)
                } else {
                    mViewModel.setStealth(1, join)
                }
            }
        }
    }

    override fun onRightClickListener(view: View) {
        // The ids of every user already listed are passed as the picker's filter.
        val list = arrayListOf<String>()
        data.forEach {
            list.add(it.id)
        }
        ARouter.getInstance().build("/main/SelectFriend")
            .withParcelable("model", FriendOption().apply {
                this.type = 7
                filter = list
            })
            .navigation(this, 111)
    }

    private val adapter = object : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_select_friend_stealth) {
        override fun convert(helper: BaseViewHolder, model: User) {
            val tvOnline = helper.getView<TextView>(MainR.id.tv_online)
            val mCheckBox = helper.getView<CheckBox>(MainR.id.mCheckBox)
            val ivAvatar = helper.getView<HeadImageView>(MainR.id.iv_avatar)
            val tvName = helper.getView<NameStyleTextView>(MainR.id.tv_name)
            tvOnline.text = "ID:${model.account}"
            // A row shows as checked when its own flag is set or when select-all is on.
            mCheckBox.isChecked = model.isSelect || this@StealthListActivity.isAllSelect
            tvName.setLiangStyle(SpanVo.obtain(model))
            ivAvatar.loadHead(model.portrait, model.id)
            // Tapping a row flips its checkbox and copies the new state into the user's isSelect.
            // Unchecking any row while select-all is on drops select-all mode and resets the
            // footer, but the other rows keep their flags.
            helper.itemView.setOnClickListener {
                mCheckBox.isChecked = !mCheckBox.isChecked
                model.isSelect = mCheckBox.isChecked
                if (this@StealthListActivity.isAllSelect && !model.isSelect) {
                    this@StealthListActivity.isAllSelect = false
                    this@StealthListActivity.footer.tvAll.text = "全选"
                    this@StealthListActivity.footer.tvAll.isChecked = false
                }
            }
        }
    }


    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Uses the same token scheme as the privacy settings screen, so this activity's callbacks can
     * be removed together by token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
