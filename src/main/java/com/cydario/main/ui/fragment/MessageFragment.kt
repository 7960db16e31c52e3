/*
 * Drives the chat screen for one-to-one and group conversations. It builds a MessageListPanelEx
 * and an InputPanel over the bound root view and hands both to MessageViewModel. It then reacts to
 * view-model LiveData and bus events by updating the list, the input box and the bottom prompt
 * views. The two panels and the @-mention watcher are nullable state shared by most methods:
 * initPanel creates them from onViewCreated, tipRiskFlagTeam drops the panels for a risky group,
 * and destroy releases them from onDestroyView, so calls through ?. do nothing while they are
 * absent. The isFirstGetInfo flag lets only the first successful setChatInfoView build the action
 * list. Opening the chat runs parseIntent on an IO coroutine, which loads the recent-contact
 * record, clears unread counts and starts screenshot listening back on the main thread.
 */
package com.cydario.main.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.velretia.socket.log.logw
import com.velretia.socket.model.AvatarLongEvent
import com.velretia.socket.model.ReplyEvent
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.ext.aiConfig
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getActionChatList
import com.cydario.commonlib.helper.ext.getActionGroupList
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.groupVice
import com.cydario.commonlib.helper.ext.isViewValid
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.LiveEvent
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.commonlib.widget.shot.ScreenShotHelper
import com.cydario.main.R
import com.cydario.main.action.AudioAction
import com.cydario.main.action.BaseAction
import com.cydario.main.action.BlessingBagAction
import com.cydario.main.action.CameraAction
import com.cydario.main.action.CardAction
import com.cydario.main.action.CardGroupAction
import com.cydario.main.action.CoinAction
import com.cydario.main.action.CollectAction
import com.cydario.main.action.CouponAction
import com.cydario.main.action.FileAction
import com.cydario.main.action.GrowthValueAction
import com.cydario.main.action.ImageAction
import com.cydario.main.action.ListAction
import com.cydario.main.action.LocationAction
import com.cydario.main.action.PokeAStampAction
import com.cydario.main.action.RelayAction
import com.cydario.main.action.VideoAction
import com.cydario.main.action.VoteAction
import com.cydario.main.action.WatermarkCameraAction
import com.cydario.main.databinding.FragmentMessageLayoutBinding
import com.cydario.main.model.UserElement
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.view.CheckDownloadDialog
import com.cydario.main.ui.view.DeleteMsgDialog
import com.cydario.main.ui.view.ForwardTypeDialog
import com.cydario.main.ui.view.LongClickAvaterPopup
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.widget.InputPanel
import com.cydario.main.widget.MessageListPanelEx
import app.common2.HandlerPoster
import app.mention.AitTextWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 聊天界面（单聊、群聊）
 */
class MessageFragment: BaseVBFragment<FragmentMessageLayoutBinding, MessageViewModel>() {
    /**
     * The @-mention watcher attached to the input box. It is rebuilt by initAitManager on panel
     * creation and on resetFragment, and cleared field by field in destroy.
     */
    private var aitManager: AitTextWatcher?= null
    /**
     * Null before initPanel, after destroy and while the group is flagged risky. setChatInfoView
     * returns early while it or messageListPanel is null.
     */
    internal var inputPanel: InputPanel?= null
    /**
     * True until setChatInfoView has built the action list for the current chat. destroy and
     * resetFragment set it back to true so the next load rebuilds the list.
     */
    private var isFirstGetInfo: Boolean = true
    private var mScreenShotHelper: ScreenShotHelper? = null
    /**
     * Shared with MessageViewModel in initPanel. It follows the same null lifecycle as inputPanel.
     */
    internal var messageListPanel: MessageListPanelEx? = null
    /**
     * True only between onResume and onStop, so screenshots taken while the chat is not in front
     * are ignored by the listener below.
     */
    private var isScreenShotListen = false
    private var mOnScreenShotListener: ScreenShotHelper.OnScreenShotListener? = object : ScreenShotHelper.OnScreenShotListener {

        // A null or empty path, or a shot taken while the flag is off, returns without sending.
        // Otherwise the path goes to the view model as a screenshot notice.
        override fun onShot(imagePath: String?) {
            //不是聊天界面截屏不上传
            if (!isScreenShotListen ||imagePath== null || imagePath.isEmpty()) {
                return
            }

            mViewModel.sendShotNotice(imagePath)
        }

    }

    /**
     * Backs post and postAtTime below, so runnables posted through this fragment run on the main
     * thread.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    @SuppressLint("InflateParams")
    override fun viewBinding(): FragmentMessageLayoutBinding {
        // Inflated with a null parent and without attaching; the base fragment is expected to
        // place the root view itself, hence the lint suppression.
        return FragmentMessageLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun createViewModel(): MessageViewModel {
        return getViewModel(MessageViewModel::class.java,true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_layout
    }

    override fun createObserver() {
        // aitSelf holds the id of a message that mentions the user. The bottom @ button is visible
        // exactly while that id is non-empty, and clicking the button clears it again.
        mViewModel.aitSelf.observe(viewLifecycleOwner) {
            if (rootView == null){
                return@observe
            }
            rootView?.run {
                if (!isViewValid(this)){
                    return@observe
                }
                vb.tvBottomAit.setKtxVisible(!it.isEmptyBase())
            }
        }
        LiveEventBus.get<ImageAttachment>("UPDATE_SEND_IMAGE_EVENT").observe(viewLifecycleOwner) { attachment ->
            mViewModel.setScreenshotsImageAtt(attachment)
        }

        // The received value replaces secretSecond on the container as it stands, with no range
        // check here.
        LiveEventBus.get<Int>("UPDATE_SECRET_CLEAR_MSG").observe(viewLifecycleOwner) {
            mViewModel.container.secretSecond = it
        }
        LiveEventBus.get<String>("UPDATE_EMOJI_TYPE_EVENT").observe(viewLifecycleOwner) {item->
            rootView?.run {
                if (!isViewValid(this)){
                    return@observe
                }
                inputPanel?.updateTypeEmojiLayout()
            }
        }
        // Once the first offline pull finishes, the list loads the offline messages without the
        // first-time handling (false).
        mViewModel.isFirstOfflineMsgPullFinish.observe(viewLifecycleOwner) {
            if (it) {
                messageListPanel?.onIncomingMessageOffline(false)
            }
        }
        //自己的单聊群聊都通知到
        "CHAT_SESSION_EVENT".observeBus(viewLifecycleOwner, Observer<LiveEvent> { event ->
            if (event.type == EventType.EVENT_CHAT_CLEAR_MESSAGE) {
                // Clear events are passed to the list whatever chat they name; the list receives
                // the event content as a string.
                messageListPanel?.observerClearMsgCallBack(event.content.toString())
            } else if (event.type == EventType.EVENT_ACTION_HOME_OFFLINE_MSG_FINISH
                && event.content.toString() == mViewModel.container.account
                && mViewModel.isFirstOfflineMsgPullFinish.value == true) {
                // Offline-finish events only apply when they name this chat's account and this
                // chat's own first offline pull has already finished. Either check failing ignores
                // the event.
                messageListPanel?.onIncomingMessageOffline(false)
            } else if (event.type == EventType.EVENT_CHAT_UPDATE_MESSAGE) {
                // Group updates refresh the list directly. One-to-one updates re-read the chat
                // info, which may rebuild the action list or notify the list when the cached user
                // element changes.
                if (mViewModel.isTeam()) {
                    messageListPanel?.observerUpdateChatCallBack()
                } else {
                    runInLifeCycleIO {
                        withContext(Dispatchers.Main) {
                            setChatInfoView()
                        }
                    }
                }
            } else if (event.type == EventType.EVENT_SHOW_POKE_SUCCESS) {
                // A successful poke hides the action grid inside the bottom layout and shows the
                // poke emoticon view in the input panel's more area.
                vb.messageActivityBottomLayout.findViewById<LinearLayout>(R.id.actionsLayout)?.gone()
                inputPanel?.more?.pokeEmoticonView?.visible()
            } else if (event.type == EventType.EVENT_ACTION_LIST_CHANGE) {
                updateActionList()
            } else if (event.type == EventType.EVENT_CHAT_REPLY_MESSAGE) {
                // Reply events can arrive after the fragment has been detached or while the
                // activity is closing. In that case the event is dropped before touching
                // requireActivity-backed views.
                if (!isAdded || requireActivity().isFinishing) {
                    return@Observer
                }
                val content = event.content
                if (content is ReplyEvent && content.chatId == mViewModel.container.account) {
                    replyMsg(content)
                }
            } else if (event.type == EventType.EVENT_ACTION_WITHDRAW_RESET && isAdded
                && !requireActivity().isFinishing) {
                // A withdraw-reset event puts its text back into the input box, unless the text is
                // empty.
                val text = event.content.toString()
                if (!text.isEmptyBase()) {
                    inputPanel?.setEditTextMessage(text)
                }
            }
        })
        if (mViewModel.isTeam()){
            // Registered only for group chats and tied to the fragment lifecycle instead of
            // viewLifecycleOwner. A long-press on an avatar opens LongClickAvaterPopup with the
            // event.
            LiveEventBus.get("ACTION_AIT_EVENT", AvatarLongEvent::class.java).observe(this) { event ->
                if (isAdded && !requireActivity().isFinishing) {
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .hasStatusBar(true)
                        .hasNavigationBar(true)
                        .asCustom(LongClickAvaterPopup(requireContext(), mViewModel, event))
                        .show()
                }
            }
        }
        mViewModel.isGroupHorn.observe(viewLifecycleOwner) {
            rootView?.run {
                if (!isViewValid(this)){
                    return@observe
                }
                // The horn button follows isGroupHorn. When it shows, the list is switched via
                // setClipToPadding so the last items are not covered.
                vb.tvBottomHorn.setKtxVisible(it)
                if (it) {
                    messageListPanel?.setClipToPadding()
                }
            }
        }
        mViewModel.isKeyboardShowed.observe(viewLifecycleOwner) {
            // Keyboard shown scrolls the list to the newest message. Keyboard hidden collapses the
            // input panel with false, the same call onBackPressed makes with true.
            if (it) {
                messageListPanel?.scrollToBottom()
            } else {
                inputPanel?.collapse(false)
            }
        }

        mViewModel.uiState.observe(viewLifecycleOwner) {
            if (it.collection) {
                // After a successful collect, multi-select mode is turned off by posting false to
                // isMuit.
                mViewModel.container.isMuit.postValue(false)
                toast(getString(R.string.collection_succ))
            }

            if (it.delGroupMember) {
                toast(getString(R.string.team_manager_remove_success))
            }

            // Each uiState carries one-shot fields, and a non-null insertAitLong asks to insert an
            // @ for a long-pressed member. The first check toasts when memberSelf exists with
            // prohibitSpeak == 0. The second toasts when the team has allowProhibitSpeak == 0 and
            // the user is not a team manager. Only when neither holds is the @ inserted at the
            // cursor. A null memberSelf or team makes its check false.
            it.insertAitLong?.let { aitEvent ->
                if (mViewModel.container.let { container ->
                        container.memberSelf?.let { member ->
                            member.prohibitSpeak == 0
                        } ?: false
                    }){
                    toast("已禁言")
                } else if ((mViewModel.container.let { container ->
                        container.team?.let {
                            it.allowProhibitSpeak == 0
                        } ?: false
                    } && !mViewModel.container.isTeamManager)){
                    toast("已禁言")
                } else {
                    // The insert position falls back to 0 when there is no input panel; the team's
                    // protect flag and the member name are passed through.
                    aitManager?.insertAit(true, inputPanel?.editSelectionStart?:0, aitEvent.userId, mViewModel.container.team?.protect == 1,aitEvent.name )
                }
            }
            it.insertAitMemberInner?.let { replyEvent ->
                replyMsg(replyEvent)
            }
            if (it.addEmoji) {
                // After an emoji is added, an empty post on UPDATE_EMOJI_EVENT tells the emoji
                // views to reload.
                LiveEventBus.get<String>("UPDATE_EMOJI_EVENT").post("")
                toast("添加成功")
            }

            it.showCollectionError?.let { errStr ->
                toast(errStr)
            }
        }

    }

    /**
     * Called from onDestroyView before the base class tears the view down. It stops screenshot
     * listening first, so no shot notice can be sent with the panels gone.
     */
    private fun destroy() {
        mScreenShotHelper?.stopListen()
        isScreenShotListen = false
        inputPanel?.onDestroy()
        messageListPanel?.onDestroy()

        aitManager?.let {
            // Empties the mention span records and resets the cursor and listener before dropping
            // the reference, so no mention state carries into a later view.
            it.spans.records.clear()
            it.updating = false
            it.cursor = 0
            it.listener = null
        }

        inputPanel = null
        messageListPanel = null
        aitManager = null
        mScreenShotHelper?.setListener(null)
        mScreenShotHelper = null
        // Reset so the next initPanel reloads chat info and rebuilds the action list.
        isFirstGetInfo = true
    }

    /**
     * 单聊Action按钮列表
     *
     * @return
     */
    private fun getActionList(): List<BaseAction> {
        // Builds the one-to-one actions in default order, and getActionOrderList may reorder them.
        // Image, camera and watermark camera are always first.
        val user: User? = mViewModel.container.user
        val actions: MutableList<BaseAction> = mutableListOf()
        actions.add(ImageAction())
        //拍照
        actions.add(CameraAction())
        //水印相机
        actions.add(WatermarkCameraAction())

        //是否好友
        val friend = user?.let { it.whetherFriends == 1 } ?: false

        // Secret chats return early with only five actions: image, camera, watermark camera, card
        // and location. They get no list action.
        if (mViewModel.container.isSecretChat) {
            //名片分享
            actions.add(CardAction())
            //地址信息
            actions.add(LocationAction())
            return actions
        }

        // A userId of "102" passes this check on its own. Otherwise the peer must not be a system
        // account or "team_1001", must not come from nearby, must be a friend and must not be one
        // of the configured AI accounts. A null aiConfig counts as not an AI account.
        if (userId == "102" || ((!mViewModel.isSysAccount() && "team_1001" != mViewModel.container.account) &&
            !mViewModel.isFromNearby && friend && !(aiConfig?.aiAccount?.contains(
                mViewModel.container.account)?:false))
        ) {
            // The file-helper chat skips the call and reward actions but still gets collect, card,
            // location and file.
            if (!mViewModel.isFileHelper()) {
                if (friend) {
                    actions.add(VideoAction()) //视频
                    actions.add(AudioAction()) //语音
                }

                //判断是否有戳一戳操作 大于0就表示有操作
                loginUserInfo()?.let {
                    // Poke is offered only when the logged-in user's vipType is above 0. A null
                    // login user adds nothing.
                    if (it.vipType > 0) {
                        actions.add(PokeAStampAction())
                    }
                }

                // Growth value, coupon and coin need a friend and teen mode not switched on (any
                // value other than 1).
                if (friend && ConfigOptions.teenModeSwitch != 1) {
                    actions.add(GrowthValueAction())
                    actions.add(CouponAction())
                    actions.add(CoinAction())
                }
            }
            actions.add(CollectAction())
            actions.add(CardAction())
            actions.add(LocationAction())
            actions.add(FileAction())
        }

        // ListAction is added last for every chat that is neither a system account nor the file
        // helper. For example, a non-friend ordinary user gets image, camera, watermark camera and
        // list.
        if (!mViewModel.isSysAccount() && !mViewModel.isFileHelper()) {
            actions.add(ListAction())
        }


        return actions
    }

    /**
     * 聊天界面Action按钮
     * @return
     */
    private fun getActionOrderList(): List<BaseAction> {
        // Applies the comma-separated order from getActionGroupList or getActionChatList to the
        // default actions. An empty or null setting keeps the defaults unchanged.
        val actions: List<BaseAction> = if (mViewModel.isTeam()) getTeamActionList() else getActionList()
        val actionList: MutableList<BaseAction> = ArrayList<BaseAction>()
        val actionChatList: String? =
            if (mViewModel.isTeam()) getActionGroupList() else getActionChatList()
        // 无排序配置的情况下，按默认顺序加载
        if (actionChatList.isEmptyBase()) {
            return actions
        }
        // The saved order both orders and filters: each token adds every action whose getIndex()
        // string equals it. Defaults missing from the setting are dropped, and a repeated token
        // adds the action twice. For example, defaults with indices 1, 2 and 3 plus setting "3,1"
        // give [3, 1].
        for (order in actionChatList.orEmpty().split(",")) {
            actions.forEachIndexed { _, a ->
                if (a.getIndex().toString() == order) {
                    actionList.add(a)
                }
            }
        }
        // Returns as soon as a ListAction is found anywhere in the ordered list.
        if (!actionList.isNullOrEmpty()) {
            actionList.forEachIndexed { index, action ->
                if (action is ListAction) {
                    return actionList
                }
            }
        }
        // Reached when the ordered list is empty or lacks a ListAction, so the list entry is
        // always present. In the "3,1" example the result becomes [3, 1, ListAction].
        actionList.add(ListAction())
        return actionList
    }


    private fun getTeamActionList(): List<BaseAction> {
        val team = mViewModel.container.team
        // A null team counts as not a manager, which applies every member restriction below.
        val isAdmin: Boolean = (team?.isManager()) ?: false

        val actions: MutableList<BaseAction> = ArrayList<BaseAction>()
        var sendImg = true
        var sendVideo = true
        // The send restrictions apply only when housekeep is on (1) and the user is not a manager.
        // A value of 1 in sendImg or sendVideo disables that kind.
        if (team?.housekeepOpen == 1 && !isAdmin) {
            if (team.sendImg == 1) {
                sendImg = false
            }
            if (team.sendVideo == 1) {
                sendVideo = false
            }
        }

        // Image, camera and watermark camera are added together unless both images and videos are
        // disabled. For example, sendImg 1 with sendVideo 0 still shows all three.
        if (sendImg || sendVideo){
            actions.add(ImageAction())
            //拍照
            actions.add(CameraAction())
            actions.add(WatermarkCameraAction())
        }

        // Voice calls in a group need the groupVice setting and a manager role.
        if (groupVice && isAdmin) {
            actions.add(AudioAction())
        }

        // Square groups get a group card action instead of location, card and file.
        if (!mViewModel.container.isSquare){
            actions.add(LocationAction())
        }
        if(ConfigOptions.teenModeSwitch != 1){
            actions.add(CouponAction())
        }
        if (mViewModel.container.isSquare){
            actions.add(CardGroupAction())
        }
        if(ConfigOptions.teenModeSwitch != 1){
            actions.add(BlessingBagAction())
        }
        actions.add(CollectAction())

        if (!mViewModel.container.isSquare){
            actions.add(CardAction())
            actions.add(FileAction())
        }

        if (isAdmin) {
            actions.add(RelayAction())
        }

        // Voting is open to managers always and to members unless groupPoll is 1. ListAction then
        // closes the list, so group chats always have it.
        if (isAdmin || team?.groupPoll != 1) {
            actions.add(VoteAction())
        }
        actions.add(ListAction())

        return actions
    }

    private fun initAitManager() {
        // Group chats give the watcher the group account so it can resolve members. One-to-one
        // chats pass null.
        aitManager = AitTextWatcher(
            context,
            if (mViewModel.isTeam()) mViewModel.container.account else null
        )
        // Does nothing if the input panel has not been created yet, so initPanel creates the input
        // panel before calling this.
        aitManager?.let {
            inputPanel?.addAitTextWatcher(it)
        }
    }

    private fun initBottomAction() {
        this.vb.ivForWard.setOnClickDelayedListener {
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .asCustom(ForwardTypeDialog(requireContext(), messageListPanel))
                .show()
        }
        vb.ivCollect.setOnClickListener {
            // Collects the messages that checkSelectItem returns for argument 4, or an empty list
            // when there is no list panel.
            val list = messageListPanel?.checkSelectItem(4) ?: ArrayList<ChatMessage>()
            messageListPanel?.collectMore(list)
        }
        vb.tvBottomAit.doClick {

            // Jumping to the mention copies its message id into searchUuid, and the list is then
            // reloaded in first-load mode to find it. Posting "" afterwards hides the button
            // through the aitSelf observer.
            mViewModel.container.searchUuid = mViewModel.aitSelf.value
            if (!mViewModel.container.searchUuid.isEmptyBase()){
                messageListPanel?.onIncomingMessageOffline(true)
            }
            mViewModel.aitSelf.postValue("")
        }
        vb.tvTopSc.setOnClickListener {
            vb.tvTopSc.gone()
            mViewModel.setClickScrollTop(true)
            // Scrolls up by the unread count stored by parseIntent. setClickScrollTop records that
            // the jump was made by the user.
            messageListPanel?.scrollToTop(mViewModel.unReadCount.toInt())
        }
        vb.tvBottomSc.setOnClickListener {
            vb.tvBottomSc.gone()
            messageListPanel?.scrollToBottom()
        }
        vb.tvBottomHorn.setOnClickDelayedListener {
            messageListPanel?.startTeamHorn()
        }

        vb.ivDownload.setOnClickDelayedListener {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .asCustom(CheckDownloadDialog(requireContext(), BottomCallBack(this)))
                .show()
        }
        vb.ivDelete.setOnClickDelayedListener {
            // Only acts when at least one message is selected. Group managers (role from
            // memberSelf, else from the team) get a confirm dialog, ordinary group members delete
            // at once, and one-to-one chats always get the dialog. Each path ends in deleteItems
            // on the list.
            messageListPanel?.checkSelectItem(0)?.let { list ->
                if (list.size > 0) {
                    if (mViewModel.isTeam()) {
                        if (TeamRole.isManager((mViewModel.container.memberSelf?.role ?: mViewModel.container.team?.role))
                        ) {
                            XPopup.Builder(context)
                                .isDestroyOnDismiss(true)
                                .hasStatusBar(true)
                                .hasNavigationBar(true)
                                .asCustom(
                                    DeleteMsgDialog(
                                        requireContext(),
                                        mViewModel,
                                        list
                                    ) {
                                        messageListPanel?.deleteItems()
                                    }
                                )
                                .show()
                        } else {
                            messageListPanel?.deleteItems()
                        }
                    } else {
                        XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .hasStatusBar(true)
                            .hasNavigationBar(true)
                            .asCustom(
                                DeleteMsgDialog(
                                    requireContext(),
                                    mViewModel,
                                    list
                                ) {
                                    messageListPanel?.deleteItems()
                                }
                            )
                            .show()
                    }
                }
            }

        }



    }

    /**
     * Refreshes the list so items can show or hide selection marks, then swaps the multi-select
     * bar and the text input according to isMuit. A null isMuit counts as not selecting.
     */
    fun longClickItemMultipleSelection() {
        rootView?.run {
            if (!isViewValid(this)){
                return
            }
            notifyDataSetChanged()
            if (mViewModel.container.isMuit.value == true) {
                vb.multLayout.setKtxVisible(true)
                vb.textMessageLayout.setKtxVisible(false)
            } else {
                vb.multLayout.setKtxVisible(false)
                vb.textMessageLayout.setKtxVisible(true)
            }
        }

    }

    fun notifyDataSetChanged() {
        messageListPanel?.notifyDataSetChanged()
    }

    /**
     * Runs only with a root view. Each panel is created only if absent, so calling again after
     * tipRiskFlagTeam(false) rebuilds exactly the dropped ones.
     */
    private fun initPanel() {
        rootView?.run {
            if (messageListPanel == null) {
                messageListPanel = MessageListPanelEx(mViewModel, this, false)
            }
            // Assigned on every call, including after the risk flag cleared the panel, so the view
            // model never keeps a stale reference once a new panel exists.
            mViewModel.messageListPanel = messageListPanel

            // The @ watcher, the pending reply check and the skin are set up only together with a
            // new input panel, because the watcher is attached to that panel.
            if (inputPanel == null) {
                inputPanel = InputPanel(mViewModel, vb, this)
                mViewModel.inputPanel = inputPanel
                initAitManager() //初始化@
                checkReplyMsg()//是否回复消息
                //设置聊天界面皮肤
                SkinStyle.setChatFragmentSkin(vb)

            }
            // On a first load this fills the chat info right away. Later it may return early while
            // the container has neither team nor user; the CHAT_SESSION_EVENT update path then
            // calls it again.
            if (isFirstGetInfo) {
                setChatInfoView()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same result is offered to the mention watcher, the input panel and the list panel in
        // turn; each decides by request code whether it applies.
        aitManager?.onAitResult(requestCode, resultCode, data)
        inputPanel?.onActivityResult(requestCode, resultCode, data)
        messageListPanel?.onActivityResult(requestCode, resultCode, data)

    }


    fun onBackPressed(): Boolean {
        // Returns what collapsing the input panel reports, or false when there is no input panel.
        return inputPanel?.collapse(true) ?: false
    }

    override fun onDestroyView() {
        destroy()
        super.onDestroyView()
    }

    fun onMessageSendStateChange(message: ChatMessage) {
        messageListPanel?.onMessageSendStateChange(message)

    }

    /**
     * Forwards to the list when it exists and returns true even when the list is null.
     */
    fun onNewMessage(message: ChatMessage): Boolean {
        messageListPanel?.onNewMessage(message)
        return true
    }

    /**
     * 首页离线消息拉取完成
     */
    fun onReceiveChatHomeOfflineMsg() {
        // Called when the home screen finishes pulling offline messages; the load runs with
        // first-time handling (true).
        runInLifeCycleIO {
            applyHomeOffline(true)
        }
    }

    internal suspend fun applyHomeOffline(isFirst: Boolean = false) {
        // Waits 500 ms on the IO coroutine before loading the offline messages on the main thread.
        delay(500L)
        withContext(Dispatchers.Main) {
            messageListPanel?.onIncomingMessageOffline(isFirst)
        }
    }

    override fun onResume() {
        super.onResume()
        // Turning the flag on here and off in onStop limits screenshot notices to the time the
        // chat is resumed.
        isScreenShotListen = true
    }

    override fun onStop() {
        super.onStop()
        isScreenShotListen = false
        // Both panels are paused in onStop, not in onPause.
        inputPanel?.onPause()
        messageListPanel?.onPause()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Panels must exist before parseIntent, whose coroutine calls setChatTop on the list
        // panel, and before the bottom buttons, whose clicks use the panels.
        initPanel()
        this.parseIntent()
        initBottomAction()
    }

    /**
     * 监听截屏
     *
     */
    internal fun listeningScreenshots() {
        runCatching {
            // Any running helper is stopped and dropped first, so repeated calls from parseIntent
            // leave a single listener.
            mScreenShotHelper?.let {
                mScreenShotHelper?.stopListen()
                mScreenShotHelper = null
            }
            mScreenShotHelper =
                ScreenShotHelper.newInstance(requireContext().applicationContext)
            mScreenShotHelper?.setListener(mOnScreenShotListener)
            runInLifeCycle {
                mScreenShotHelper?.startListen()
            }
        }.onFailure {
            // Cancellation from the lifecycle scope is expected and not logged; other failures are
            // logged as warnings.
            if (it !is CancellationException){
                LogUtilBase.w(it)
            }
        }

    }

    private fun parseIntent() {
        // Runs on an IO coroutine; UI updates switch to the main thread with withContext.
        runInLifeCycleIO {
            val viewModel = mViewModel
            val recent: RecentContact? = RecentManager.getInstance().getRecentContact(mViewModel.container.account)
            if (recent != null) {
                withContext(Dispatchers.Main) {
                    if (!recent.top) {
                        // setChatTop(true) is called only when the recent record's top flag is
                        // false.
                        messageListPanel?.setChatTop(true)
                    }
                }
                // A pending mention needs both aitSelf > 0 and a non-empty aitMsgId. The mention
                // time becomes the search start, and the id shows the bottom @ button. Otherwise
                // aitSelf is posted empty, which hides the button.
                if (recent.aitSelf > 0 && !recent.aitMsgId.isEmptyBase()) {
                    mViewModel.container.searchStartTime = recent.aitTime
                    mViewModel.aitSelf.postValue(recent.aitMsgId)
                } else {
                    mViewModel.aitSelf.postValue("")
                }
                // 有未读或@我时，显示未读提示并清除未读数
                if (recent.unReadCount > 0L || recent.aitSelf > 0) {
                    // The unread count is kept in the view model for the top prompt and the
                    // scroll-to-top jump. It is then cleared both on the in-memory record and
                    // through RecentManager.
                    mViewModel.unReadCount = recent.unReadCount
                    updateUnReadCount()
                    recent.unReadCount = 0L
                    recent.aitSelf = 0
                    RecentManager.getInstance().clearUnReadCount(recent.contactId)
                }
            }
            // Runs even when the record is null, so the view model always receives the current
            // recent state.
            viewModel.setRecent(recent)
            mViewModel.updateSecretUnRead()
            withContext(Dispatchers.Main) {
                updateMuteStatus()
                listeningScreenshots()//监听截屏
            }
        }
    }

    private suspend fun updateUnReadCount() {
        // Chats opened with recordOnly never show the unread prompt.
        if (mViewModel.container.recordOnly) {
            return
        }
        withContext(Dispatchers.Main) {
            runCatching {
                // 未读数达到20条时显示顶部提示
                if (mViewModel.unReadCount >= 20L) {
                    val buffer = StringBuffer()
                    if (mViewModel.unReadCount > 100L) {
                        buffer.append("100+条新消息")
                    } else {
                        buffer.append(mViewModel.unReadCount)
                        buffer.append("条新消息")
                    }
                    vb.tvTopSc.setText(buffer)
                    vb.tvTopSc.visible()
                } else {
                    vb.tvTopSc.gone()
                }
            }.onFailure {
                if (it !is CancellationException){
                    LogUtilBase.w(it)
                }
            }
        }
    }

    /**
     * 延迟检查是否有待回复的消息
     */
    private fun checkReplyMsg() {
        runInLifeCycleIO {
            // Waits 800 ms, presumably for the panels to settle, then scans every extra of the
            // hosting activity's intent. Each ReplyEvent addressed to this chat is applied.
            delay(800L)
            withContext(Dispatchers.Main) {
                activity?.intent?.extras?.let { extras ->
                    for (key in extras.keySet()) {
                        val content = extras.get(key)
                        if (content is ReplyEvent && content.chatId == mViewModel.container.account) {
                            replyMsg(content)
                        }
                    }
                }
            }
        }
    }

    override fun post(runnable: Runnable): Boolean {
        // Treated as a delayed post with no delay.
        return postDelayed(runnable,0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts on the main handler with this fragment as the token, so the runnables it posts can
        // be found by that token.
        return getHandler().postAtTime(runnable,this,uptimeMillis)
    }

    internal fun replyMsg(replyEvent: ReplyEvent){
        // Sets the quoted message in the input box. In group chats it also inserts an @ for the
        // replied-to author at the watcher's cursor, or 0 without a watcher.
        inputPanel?.setReplyMessage(replyEvent)
        if (mViewModel.isTeam()) {
            aitManager?.insertAit(true,
                aitManager?.cursor ?: 0,
                replyEvent.userId,
                mViewModel.container.team?.protect == 1,
                replyEvent.name)
        }
    }

    private fun updateActionList() {
        // The list is recomputed from current chat state and saved order each time, so changes to
        // team settings or order take effect on the next call.
        inputPanel?.updateActionList(getActionOrderList())
    }

    private fun tipRiskFlagInput(isRiskFlag: Boolean = true) {
        rootView?.run {
            if (!isViewValid(this)){
                return
            }
            // Only group chats change: when flagged, tvMute shows the risk text and the input
            // layout gets setTouch(true); clearing hides tvMute and calls setTouch(false).
            if (mViewModel.isTeam()) {
                if (isRiskFlag) {
                    vb.tvMute.setVisibility(View.VISIBLE)
                    vb.tvMute.setText("该群为风险群，禁止发消息")
                } else {
                    vb.tvMute.setVisibility(View.GONE)
                }
                vb.inputLayout.setTouch(isRiskFlag)
            }
        }

    }

    /**
     * 重置聊天页面数据
     */
    fun resetFragment() {
        // Brings the same fragment back to the state of a fresh open for the current container:
        // prompts hidden, offline pull state cleared and the list reset.
        rootView?.run {
            if (!isViewValid(this)){
                return
            }
            isFirstGetInfo = true
            updateMuteStatus()
            logw("--重置聊天页面---", "chat")
            vb.tvBottomAit.gone()
            vb.tvBottomHorn.gone()
            vb.tvTopSc.gone()
            vb.tvBottomSc.gone()
            vb.tipRiskFlagTeamLayout.gone()
            vb.popLayout.removeAllViews()
            // The offline pull flag is cleared and a new pull time is built before the list
            // reloads, so the first-pull observer can fire again for the new chat.
            mViewModel.setOfflineMsgPullFinish(false)
            mViewModel.buildOfflinePullTime()
            mViewModel.setLocMsgPull(false)
            messageListPanel?.reset()
            messageListPanel?.onIncomingMessageOffline(false)
            //重置
            initAitManager()
            parseIntent()
            updateActionList()
        }
    }

    /**
     * 刷新聊天界面数据
     */
    fun setChatInfoView() {
        // Does nothing without both panels, for example while a risky group has them dropped.
        if (messageListPanel == null || inputPanel == null) return
        // File helper and system chats only build the action list, once, and never start the clear
        // timer or mute refresh here.
        if (isFirstGetInfo && (mViewModel.isFileHelper() || mViewModel.isSysAccount())) {
            isFirstGetInfo = false
            updateActionList()
            return
        }
        // Chat info has not loaded yet; isFirstGetInfo stays true so a later call still builds the
        // action list.
        if (mViewModel.container.team == null && mViewModel.container.user == null) {
            return
        }
        mViewModel.container.team?.let {
            val chatSet= it.chatSet
            // The team's messageClear setting drives the list's timed clear on every call.
            messageListPanel?.startTimerClear(chatSet?.messageClear)
            if (isFirstGetInfo) {
                isFirstGetInfo = false
                updateActionList()
                // On first load, a group with notice 2 is moved into the group helper, but only
                // when groupHelper is enabled.
                if (ConfigOptions.groupHelper && it.chatSet?.notice == 2) {
                    runInLifeCycleIO {
                        setChatNoticeTask()
                    }
                }
            } else {
                //更新勿扰数据
                updateMuteStatus()
            }
        }
        mViewModel.container.user?.let {
            // When a container holds both a team and a user, the team branch already cleared the
            // flag, so the list is not built twice.
            if (isFirstGetInfo) {
                isFirstGetInfo = false
                updateActionList()
            }
            val chatSet = it.chatSet
            messageListPanel?.startTimerClear(chatSet?.timingClear)
            // The list is redrawn only when addCacheUserElement returns true.
            if (UserElement.addCacheUserElement(it, mViewModel.container.account)) {
                messageListPanel?.notifyDataSetChanged()
            }
        }
    }

    /** A group set to "notify via the group helper" goes into the helper. */
    private suspend fun setChatNoticeTask() {
        RecentManager.getInstance().updateGroupHelper(mViewModel.container.account, 2)
    }

    /**
     * 是否风险群
     * @param isRiskFlag
     */
    fun tipRiskFlagTeam(isRiskFlag: Boolean = true) {
        logw("tipRiskFlagTeam $isRiskFlag,${mViewModel.container.account}")
        rootView?.run {
            if (!isViewValid(this)){
                return
            }
            if (isRiskFlag) {
                inputPanel?.collapse(true)
                // A risky group drops both panels so setChatInfoView stops working on them, and
                // the input is collapsed first. initPanel recreates both panels when the flag is
                // cleared.
                messageListPanel = null
                inputPanel = null
                vb.tipRiskFlagTeamLayout.visible()
            } else {
                initPanel()
                vb.tipRiskFlagTeamLayout.gone()
            }
            // Runs on both paths so the group's mute text and input touch state match the flag.
            tipRiskFlagInput(isRiskFlag)
        }


    }

    /**
     * 更新勿扰
     */
    fun updateMuteStatus() {
        // Delegates to the input panel, which handles do-not-disturb and mute by its own edit
        // state; it does nothing when no input panel exists.
        inputPanel?.updateEditStatus()
    }
}
