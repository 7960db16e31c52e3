/*
 * Shows a chat's message records in a pager whose layout depends on the integer type passed in the
 * intent. Type 0 is plain viewing with a records tab and a media tab, type 1 picks records to
 * return to the caller, and any higher value adds a member info page and a strip of screenshot
 * slots. onViewCreated reads the intent, fills the page list and wires the buttons, then loads the
 * friend or group on IO and calls onChatLoaded on the main thread to set the title and pager
 * adapter. The view model holds the shared state: chat container, image slots, report id and
 * online status, which the uiState observer turns into the account line.
 */
package com.cydario.main.ui.activity.watch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.cydario.commonlib.uikit.SessionEventListener
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.constant.SessionHelper
import com.cydario.main.databinding.ActivityWatchChatRecordForwardBinding
import com.cydario.main.model.ChatRecordBody
import com.cydario.main.ui.activity.report.MemberInfoFragment
import com.cydario.main.ui.fragment.watch.WatchChatRecordFragment
import com.cydario.main.ui.fragment.watch.WatchPictureFragment
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import app.common2.HandlerPoster
import app.camera.CameraSurfaceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchChatRecordActivity :
    BaseVBActivity<ActivityWatchChatRecordForwardBinding, MessageViewModel>() {

    /**
     * Reads the view model's listImage slots directly, so it shows the same entries that
     * screenshot and the finish button write and read.
     */
    private val adapterImg: ScreenshotAdapter by lazy {
        ScreenshotAdapter(this, R.layout.main_item_screenshot, mViewModel.listImage)
    }

    /**
     * The records tab is always index 0. onViewCreated appends index 1: a media tab for type 0 or
     * an untitled MemberInfoFragment for types above 1, while type 1 keeps a single page.
     */
    val fragments: MutableList<Pair<String, Fragment>> by lazy {
        mutableListOf<Pair<String, Fragment>>(
            getString(R.string.all_tab) to WatchChatRecordFragment()
        )
    }

    override fun viewBinding(): ActivityWatchChatRecordForwardBinding {
        return ActivityWatchChatRecordForwardBinding.inflate(layoutInflater)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(task: Runnable): Boolean {
        return postDelayed(task, 0)
    }

    override fun postAtTime(task: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so tasks posted here can be told apart on the shared
        // main handler and removed by that token.
        return getHandler().postAtTime(task, this, uptimeMillis);
    }

    override fun onDestroy() {
        super.onDestroy()
        SessionHelper.setSessionAvatarListener()
    }

    override fun createObserver() {
        // The listener is installed only for types above 0; type 0 never sets it here.
        if (mViewModel.container.type!! > 0) {
            // Avatar clicks in the record list open the sender's member info page
            e_2.a = object : SessionEventListener {
                override fun onAvatarLongClicked(context: Context, message: IMMessage) {

                }

                override fun onAvatarClicked(context: Context, message: IMMessage) {
                    // Tapping your own avatar does nothing.
                    if (message.directMethod == MsgDirectionEnum.Out) {
                        return
                    }
                    // Without the member page there is nothing to open.
                    if (fragments.size < 2) {
                        return
                    }
                    // The sender becomes the report target before the page switch and the update
                    // of the member page.
                    mViewModel.reportId = message.fromAccount
                    setCurrentItem(1)
                    (fragments[1].second as? MemberInfoFragment)?.update()
                }
            }
        }
        mViewModel.uiState.observe(this) {
            val userStatus = it.userStatus
            if (userStatus != null) {
                // If the response has no status field, the status from an earlier response is
                // kept.
                if (userStatus.has("status")) {
                    mViewModel.status = userStatus["status"].asInt
                }
                vb.tvAccount.visible()
                // Status 2 gives no suffix. Otherwise the user's online setting of 1 hides it,
                // status 1 shows the online text, a positive offlineTime shows "·" plus the
                // formatted time plus the online string, and anything else shows the offline text.
                val str = when (mViewModel.status) {
                    2 -> {
                        ""
                    }

                    else -> {
                        if (mViewModel.container.user?.setting?.online == 1) {
                            ""
                        } else {
                            if (mViewModel.status == 1) {
                                "·在线"
                            } else {
                                if (mViewModel.container.user?.offlineTime != null && mViewModel.container.user!!.offlineTime > 0) {
                                    CameraSurfaceHelper.concatStringTriple(
                                        "·",
                                        com.velretia.socket.utils.DateUtils.convertTimeToFormat(mViewModel.container.user?.offlineTime!!),
                                        getString(R.string.online)
                                    )
                                } else {
                                    "·离线"
                                }
                            }
                        }
                    }
                }
                // The ID prefix, the account (which may be null) and the chosen suffix are passed
                // with tvAccount to the navigator helper.
                RouteNavigator.concatAndSetText(
                    "ID:",
                    mViewModel.container.user?.account ?: null,
                    str,
                    vb.tvAccount
                )
            }
        }
    }

    override fun onViewCreated(bundle: Bundle?) {
        mViewModel.setChatId(
            intent.getStringExtra("account").toString(),
            SessionTypeEnum.typeOfValue(intent.getStringExtra("chatType") ?: "")
        )
        mViewModel.container.searchUuid = intent.getStringExtra("searchUUid")
        // A missing extra gives 0, so type is non-null from here on, which the later !! reads
        // depend on.
        mViewModel.container.type = intent.getIntExtra("type", 0)
        vb.llTitleBackLayout.setOnClickListener {
            // Only type 2 on the member page steps back to the records page. In every other case
            // the back button closes the screen.
            if (mViewModel.container.type != null && mViewModel.container.type == 2 && vb.mViewPager.currentItem == 1) {
                setCurrentItem(0)
                return@setOnClickListener
            }
            finish()
        }

        if (mViewModel.container.type!! > 0) {
            when (mViewModel.container.type) {
                1 -> {
                    // Type 1 is selection mode: the right button confirms and returns the chosen
                    // records.
                    vb.tvTitleRight.text = getString(com.cydario.commonlib.R.string.finish)
                    vb.rightLayout.doClick {
                        onNavigateRightClicked()
                    }
                }

                else -> {
                    // The profile button appears only for a one-to-one chat, because
                    // onNavigateRightClicked acts only on P2P.
                    if (mViewModel.container.sessionType == SessionTypeEnum.P2P) {
                        vb.ivTitleRight.visible()
                        vb.rightLayout.doClick {
                            onNavigateRightClicked()
                        }
                    }
                    fragments.add("" to MemberInfoFragment())
                    (intent.getSerializableExtra("list_data") as? ArrayList<*>)?.let {
                        // Returned paths fill slots from index 0 in order, so the incoming list
                        // must not be longer than listImage, and each item must be a String or the
                        // cast fails.
                        it.forEachIndexed { index, item ->
                            mViewModel.listImage[index] = item as String
                        }
                    }
                    vb.bottomLayout.visible()
                    vb.mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    vb.mRecyclerView.adapter = adapterImg
                    // Sets the finish label count and the screenshot button state from the
                    // restored slots.
                    updateStatus()
                    vb.tvScreenshot.setOnClickListener {
                        screenshot()
                    }
                    vb.tvFinish.doClick {
                        val intent = Intent()
                        val listStr = arrayListOf<String>()
                        // Empty slots are dropped, so the caller receives only real paths, in slot
                        // order.
                        listStr.addAll(mViewModel.listImage.filter { !it.isEmptyBase() })
                        intent.putExtra("list_data", listStr)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
            // Every type above 0 gets a transparent title bar and no tabs.
            vb.titleBar.setBackgroundColor(getKtxColor(com.cydario.baselib.R.color.transparent))
            vb.mTabLayout.gone()
        } else {
            // Type 0 adds the media tab and takes its title from the intent, falling back to a
            // fixed string.
            fragments.add(getString(R.string.medei_tab) to WatchPictureFragment())
            vb.tvTitleName.text = intent.getStringExtra("title") ?: getString(R.string.look_chat_re)
        }

        // User or group lookup runs on IO; the result is then handled on the main thread by
        // onChatLoaded.
        runInLifeCycleIO {
            // Friends are looked up by account. Any other session type is treated as a group.
            if (mViewModel.container.sessionType == SessionTypeEnum.P2P) {
                mViewModel.container.user =
                    UserManager.getInstance().getByFriendId(mViewModel.container.account)
            } else {
                val team = GroupManager.getInstance().getByGroupId(mViewModel.container.account)
                // A notice is pushed only when the group is found. The team field is still
                // assigned when the lookup returns null.
                team?.let {
                    mViewModel.screenNotice.postValue(it.captureNotice)
                }
                mViewModel.container.team = team
            }
            // onChatLoaded touches views, so it must run on the main thread.
            withContext(Dispatchers.Main) { onChatLoaded() }
        }
    }

    /** The chat's name in the title, its pages (records, then media or the member page) and, for a friend, the online line. */
    private fun onChatLoaded() {
        // Type 0 keeps the title taken from the intent.
        if (mViewModel.container.type!! > 0) {
            vb.tvTitleName.text = mViewModel.container.user?.showName ?: mViewModel.container.team?.name ?: ""
        }
        // The adapter is built only here, after onViewCreated has added every page, so getCount
        // sees the final list. Only the visible page is resumed.
        vb.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position].second
            override fun getPageTitle(position: Int) = fragments[position].first
        }
        vb.mTabLayout.setupWithViewPager(vb.mViewPager)
        if (mViewModel.container.sessionType == SessionTypeEnum.P2P) {
            // The friend's status result is rendered by the uiState observer set up in
            // createObserver.
            mViewModel.userStatus()
        }
    }

    private fun onNavigateRightClicked() {
        when (mViewModel.container.type) {
            1 -> {
                val selected = (fragments[0].second as WatchChatRecordFragment).checkSelectItem(3)
                // A null or empty selection shows a prompt and keeps the screen open.
                if (selected.isNullOrEmpty()) {
                    toast("请选择聊天记录")
                    return
                }
                val arrayData = arrayListOf<ChatRecordBody>()
                selected.forEach { item ->
                    arrayData.add(ChatRecordBody(item.contentType, item.message, item.userId))
                }
                // The limit is inclusive: 100 records are returned, 101 are rejected.
                if (arrayData.size > 100) {
                    toast("最多选择100条记录")
                    return
                }
                val intent = Intent()
                // The records go back to the caller as an ArrayList of ChatRecordBody under
                // list_data.
                intent.putExtra("list_data", arrayData)
                setResult(RESULT_OK, intent)
                finish()
            }

            else -> {
                if (mViewModel.container.sessionType == SessionTypeEnum.P2P) {
                    // For a friend, the report target is the chat account itself. The cast holds
                    // because this branch is reached only for types above 1, which added
                    // MemberInfoFragment.
                    mViewModel.reportId = mViewModel.container.account
                    setCurrentItem(1)
                    (fragments[1].second as MemberInfoFragment).update()
                }
            }
        }
    }

    private fun screenshot() {
        // The slot index is the count of non-empty slots, which assumes filled slots are packed
        // from 0. With two paths stored, the new shot lands in slot 2. A null path stores an empty
        // string, so the slot stays free.
        val path = saveImageToGallery(CommonUtils.getBitmap(vb.screenshotLayout), true)
        // The new screenshot goes into the first empty slot
        mViewModel.listImage[mViewModel.listImage.filter { !it.isEmptyBase() }.size] =
            path ?: ""
        updateStatus()
    }

    private fun setCurrentItem(t: Int) {
        // Any value other than 0 goes to page 1.
        if (t == 0) {
            vb.mViewPager.setCurrentItem(0, true)
            vb.titleBottom.visible()
            vb.titleLayout.visible()
            this.setStatusColor(com.cydario.baselib.R.color.white)
            if (mViewModel.container.sessionType == SessionTypeEnum.P2P) {
                vb.ivTitleRight.visible()
            }
        } else {
            // The member page hides the title and uses the chat background color for the status
            // bar. Returning to page 0 restores white.
            vb.titleLayout.gone()
            vb.titleBottom.gone()
            vb.mViewPager.setCurrentItem(1, true)
            this.setStatusColor(com.cydario.main.R.color.color_chat_bg)
            if (mViewModel.container.sessionType == SessionTypeEnum.P2P) {
                vb.ivTitleRight.gone()
            }
        }
    }

    fun updateStatus() {
        // Refreshes the whole strip, because a screenshot or a restored list may change any slot.
        adapterImg.notifyDataSetChanged()
        val size = mViewModel.listImage.filter { !it.isEmptyBase() }.size
        // The finish label shows the number of non-empty slots.
        vb.tvFinish.text = getString(R.string.continue_text2, size)
        // With five paths the button stays enabled. The sixth path disables it, so no more than
        // six are taken.
        vb.tvScreenshot.isEnabled = size < 6
    }

}
