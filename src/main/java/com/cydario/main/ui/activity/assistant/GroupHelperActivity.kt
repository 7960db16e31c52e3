/*
 * Shows the group helper's conversations in a ConversationFragment and lets the user pin the
 * helper, open its settings, or select groups in bulk and remove them. onViewCreated loads the
 * "team_helper" recent contact inside runInLifeCycleIO, sets up the title bar and buttons, then
 * swaps the fragment into the container. The right action button opens a three-item sheet, or
 * cancels editing while in edit mode. Removal reads the fragment's selection, asks for
 * confirmation, then calls the view model's groupBatchOperation. A non-null groupBatchOperation2
 * in the UI state ends edit mode. ConfigOptions holds page type 4 while this screen is resumed,
 * and onPause sets it to -1.
 */
package com.cydario.main.ui.activity.assistant

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityGroupHelperLayoutBinding
import com.cydario.main.ui.fragment.ConversationFragment
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel
import app.common2.HandlerPoster

class GroupHelperActivity : BaseTitleActivity<MainActivityGroupHelperLayoutBinding,
        ManagerRecentViewModel>() {

    private var recentChat: RecentContact? = null
    /**
     * Built once, on first access; creating it also sets page type 4 and passes type 11 in its
     * arguments. switchContent and every selection call use this same instance.
     */
    private val fragment by lazy {
        ConversationFragment().apply {
            ConfigOptions.setConversationPageType(4)
            arguments = Bundle().apply { putInt("type", 11) }
        }
    }
    /**
     * Pin state read from recentChat in onViewCreated; it picks the first sheet label and is not
     * changed here after setSticky.
     */
    private var isTop = false
    /**
     * True while the fragment shows checkboxes; it turns the right action button into a cancel
     * button.
     */
    private var isEdit = false

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Sends plain posts through postDelayed with zero delay, so they follow the same path as
     * delayed ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        // Passes the activity as the token, so these callbacks can be removed from the main
        // handler by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }

    override fun onResume() {
        super.onResume()
        ConfigOptions.setConversationPageType(4)
    }

    override fun onPause() {
        super.onPause()
        ConfigOptions.setConversationPageType(-1)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Load the group helper entry, remember whether it is pinned and refresh it
        runInLifeCycleIO {
            // recentChat and isTop are set inside runInLifeCycleIO, so they can still be null and
            // false if the sheet is opened first; pinning then does nothing.
            recentChat = RecentManager.instance.getRecentContact("team_helper")
            isTop = recentChat?.top == true
            RecentManager.instance.updateGroupHelper(null, recentChat)
        }
        setTitle(getString(com.cydario.commonlib.R.string.group_helper))
        setRightActionBar(com.cydario.baselib.R.mipmap.nav_ico_more)
        mViewModel.type = 1
        // Button e confirms with the remove_group_helper_not_tip text and sends type 1; button f
        // uses remove_group_helper_tip and sends type 0.
        vt.e.setOnClickDelayedListener {
            removeData(1)
        }
        vt.f.setOnClickDelayedListener {
            removeData(0)
        }
        vt.d.setOnClickListener { onSelectAllClicked(it) }
        switchContent()
    }

    override fun viewBindingContent(): MainActivityGroupHelperLayoutBinding {
        return MainActivityGroupHelperLayoutBinding.inflate(layoutInflater, vb.c, true)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            handleUiState(it)
        }
    }

    private fun handleUiState(it: ManagerRecentViewModel.ManagerRecentUiModel) {
        with(it) {
            if (showProgress) {
                showLoading()
            }
            // A batch result leaves edit mode, which hides bar c, and unchecks select-all so the
            // next selection starts clear.
            if (groupBatchOperation2 != null) {
                dismissLoading()
                setEditStatus(false)
                vt.d.isChecked = false
            }
            showError?.apply {
                dismissLoading()
                toast(this)
            }
        }
    }

    private fun onSelectAllClicked(v: View) {
        fragment.selectAll(vt.d.isChecked)
    }

    private fun removeData(type: Int) {
        val text = fragment.getSelectData()
        // An empty selection, or only a comma after trimming (" , " becomes ","), shows a toast
        // instead of the dialog.
        if (text.isEmptyBase() || text.trim().toString() == ",") {
            toast(getString(R.string.select_group_toast))
            return
        }
        val textId = if (type == 1) R.string.remove_group_helper_not_tip else R.string.remove_group_helper_tip
        // Cancel does nothing; only confirm sends the type and the selection string to the view
        // model.
        this.showMessageBottomDialog(getString(textId), com.cydario.commonlib.helper.getString(R.string.ok), object : ICustomDialog {
            override fun cancel() {
            }

            override fun confirm() {
                mViewModel.groupBatchOperation(type, text)
            }
        })
    }

    private fun setEditStatus(isEdit: Boolean) {
        this.isEdit = isEdit
        if (isEdit) {
            setRightActionBar(null, getString(R.string.cancel))
            vt.c.visible()
            fragment.setChecked(true)
        } else {
            setRightActionBar(com.cydario.baselib.R.mipmap.nav_ico_more)
            vt.c.gone()
            fragment.setChecked(false)
        }
    }

    override fun onRightClickListener(view: View) {
        if (isEdit) {
            setEditStatus(false)
            return
        }
        // Sheet index 0 toggles the pin through setSticky, 1 opens the helper settings route, and
        // any other index, such as 2 for removal, enters edit mode.
        val first = (if (isTop) getString(R.string.msg_touch_item2)
        else getString(com.cydario.commonlib.R.string.group_helper_set1))
        val item1 = getString(com.cydario.commonlib.R.string.manager_group_msg_set)
        val item2 = getString(com.cydario.commonlib.R.string.manager_group_helper_remove)
        showSheetDialog(mutableListOf(first, item1, item2),
            object : BaseCallBack {
                override fun callBack(data: Any) {
                    when (data as Int) {
                        0 -> {
                            recentChat?.apply {
                                runInLifeCycleIO {
                                    RecentManager.instance.setSticky(this@apply)
                                }
                            }
                        }
                        1 -> {
                            RouteNavigator.navigate("/mine/groupHelperSet")
                        }
                        else -> {
                            setEditStatus(true)
                        }
                    }
                }
            })
    }

    private fun switchContent() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        try {
            // commitAllowingStateLoss still commits after the state has been saved; any other
            // exception is logged as a warning and not rethrown.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
    }
}
