/*
 * Shows the recent-chat list in a RecyclerView and turns row gestures into actions on those chats.
 * Swipe menus, a long-press floating menu and a bottom sheet all lead to shared helpers such as
 * setTop, hideRecentChat, deleteMsg and markUnReadCount, which call RecentManager through
 * runInLifeCycleIO or the shared HomeViewModel. When showTopExpand is true, the position helpers
 * read the list as pinned rows, then one collapse-button row, then chat rows; otherwise they read
 * it as chat rows only. Before a pin change, the first visible row is saved as an anchor, and the
 * differs' list listeners scroll back to it after the next data change. isMainChat is set during
 * ViewModel creation and chooses between the home list with pinned rows and a list with selection
 * support.
 */
package com.cydario.main.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.diff.ListChangeListener
import app.common2.HandlerPoster
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.business.viewmodel.getVbVmClazz
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxDimension
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.adapter.conversation.CollapseTopAdapter
import com.cydario.main.adapter.conversation.MessageAdapter
import com.cydario.main.constant.startSysAccount
import com.cydario.main.databinding.EmptyChatLayoutBinding
import com.cydario.main.databinding.FragmentConversationBinding
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.assistant.ManagerRecentListActivity
import com.cydario.main.ui.activity.grouping.ChatGroupingActivity
import com.cydario.main.ui.viewmodel.main.HomeViewModel
import com.cydario.main.viewholder.RecentContactListener
import contact.ContactIdSet
import com.yanzhenjie.recyclerview.SwipeMenuItem
import floatmenu.DragItem
import floatmenu.DragState
import floatmenu.DragStateItemClickListener
import floatmenu.ItemViewClickListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 消息
 */
class ConversationFragment :
    BaseVBFragment<FragmentConversationBinding, HomeViewModel>() {


    /** 置顶聊天列表数据 */
    internal var topListData: List<RecentContact>? = null

    /** 置顶列表是否折叠，true=只显示有未读的置顶项 */
    private var isTopExpand = false

    /** 是否显示置顶聊天 */
    internal var showTopExpand = false

    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by touchEvent and read when the
     * long-press menu is placed, so the menu opens where the finger went down.
     */
    private val point = Point()
    /**
     * Created on first long press and reused afterwards; showLongClickMenu rebuilds its items and
     * layout every time it is shown.
     */
    private val floatMenu: DragState by lazy {
        DragState(requireActivity())
    }

    /**
     * Every fragment post goes to the one shared main-thread handler instead of a handler per
     * fragment.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * A plain post is treated as a delayed post with zero delay, so it takes the same path as
     * postDelayed.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this fragment as the token tags the runnable, so callbacks posted here can later
        // be removed together by that token on the shared handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is dismissed with the view, so it does not stay on screen after the list it
        // belongs to is gone.
        floatMenu.dismiss()
    }
    /*********************MessageAdapter****************************/
    /** 联系人置顶列表Adapter */
    internal val adapterTop = MessageAdapter()

    /** 置顶折叠按钮Adapter */
    internal val adapterCollapseTop = CollapseTopAdapter()

    /** 聊天联系人列表Adapter */
    internal val adapterChat = MessageAdapter()
    /**
     * Only adapterChat is passed in here, while findFlatPositionById and getMenuItem also allow
     * for pinned rows and a collapse row ahead of it when showTopExpand is true.
     */
    internal val adapter = ConcatAdapter(adapterChat)

    /**
     * Inflated with no parent, so setEmptyView can attach and detach the same root inside
     * frameLayout as the item count changes.
     */
    private val emptyVb by lazy {
        EmptyChatLayoutBinding.bind(
            layoutInflater.inflate(R.layout.empty_chat_layout, null, false)
        )
    }

    /**
     * Any scroll state other than idle sets this to true; a row click that arrives while it is
     * true is ignored, and the click then resets it to false.
     */
    internal var isScrolling = false
    /**
     * Set in createViewModel, which has to run before initAdapterCallback and getSelectData read
     * it.
     */
    internal var isMainChat = false

    override fun viewBinding(): FragmentConversationBinding =
        FragmentConversationBinding.inflate(layoutInflater)
    /**
     * Inside MainActivity, the ViewModel is taken from the parent fragment's store, so this list
     * shares one HomeViewModel with its parent; in any other activity it gets its own.
     * requireParentFragment throws if there is no parent fragment.
     */
    override fun createViewModel(): HomeViewModel {
        isMainChat = requireActivity() is MainActivity
        return if (isMainChat){
            ViewModelProvider(requireParentFragment()).get(getVbVmClazz(this))
        }else{
            ViewModelProvider(this).get(getVbVmClazz(this))
        }
    }

    /**
     * The order matters: initRecyclerView sets the layout manager and adapter first, then row
     * callbacks are wired, then diff listeners for anchor restore are added, and only after that
     * does data observation start, so the first list update can already restore an anchor.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {


       initRecyclerView()
        initAdapterCallback()
        initAnchorRestore()
        initRecent()
        "isMainChat=mViewModel=$mViewModel".logw()

        LiveEventBus.get("UPDATE_CHAT_GROUPING", String::class.java).observe(this){
            // Any UPDATE_CHAT_GROUPING event makes the ViewModel reload groupings; the String
            // payload is not used.
            mViewModel.getGrouping()
        }
        "update_skin_succ".observeBus(this) {
            // A skin change redraws every row through the ConcatAdapter, because colours may
            // differ in every item.
            adapter.notifyDataSetChanged()
        }
        observeMessageList()
    }


   /**
    * Pinned-row callbacks and the collapse toggle are wired only for the home list. Any other list
    * has no pinned rows and asks the ViewModel for up to 500 chats at once. Chat rows get the same
    * click, long-press and unread-clear handling in both cases.
    */
   private fun initAdapterCallback() {
        //置顶聊天
        if (isMainChat){
            adapterTop.animationEnable = false
            adapterTop.setCallback(object : RecentContactListener {
                override fun onItemClick(recent: RecentContact) {
                    // A tap that ends a scroll gesture does not open a chat; resetting the flag
                    // afterwards lets the next tap through.
                    if (!isScrolling) {
                        startConversation(recent)
                    }
                    isScrolling = false
                }
                override fun onItemLongClick(recent: RecentContact) {
                    // Failures while building or showing the menu are logged unless they are
                    // coroutine cancellations.
                    runCatching {
                        showLongClickMenu(recent)
                    }.onFailure { e->if(e!is CancellationException) LogUtilBase.w(e) }
                }
                override fun onUnreadCountChange(contactId: String, unreadCount: Int) {
                    // Only a drop to zero (the badge dragged away) clears that chat's unread count;
                    // the list follows the database.
                    if (unreadCount == 0) {
                        runInLifeCycleIO {
                            RecentManager.getInstance().clearUnReadCount(contactId)
                        }
                    }
                }
            })
            // Each tap toggles the collapsed state and rebuilds the pinned rows from the cached
            // topListData; nothing happens when no pinned data has arrived yet.
            adapterCollapseTop.callback = {
                isTopExpand = !isTopExpand
                topListData?.let { updateTopList(it.toMutableList()) }
            }
        }else{
            // With 500 as the chat limit, the scroll listener only asks for more if isLoadChatMore
            // still reports that more can be loaded.
            mViewModel.updateChatMaxCount(500)
        }
        //最近联系人
        adapterChat.animationEnable = false
        adapterChat.setCallback(object : RecentContactListener {
            override fun onItemClick(recent: RecentContact) {
                if (!isScrolling) {
                    startConversation(recent)
                }
                isScrolling = false
            }
            override fun onItemLongClick(recent: RecentContact) {
                runCatching {
                    showLongClickMenu(recent)
                }.onFailure { e->if(e!is CancellationException) LogUtilBase.w(e) }
            }
            override fun onUnreadCountChange(contactId: String, unreadCount: Int) {
                if (unreadCount != 0) return
                runInLifeCycleIO {
                    RecentManager.getInstance().clearUnReadCount(contactId)
                }
            }
        })

    }


    /** 置顶/取消置顶，并记录滚动锚点以便列表刷新后恢复位置 */
   private fun setTop(item: RecentContact) {
        // The anchor is captured before the pin change runs, skipping the row being moved because
        // that row will jump to another place. Once the differs publish the new list,
        // restoreAnchor scrolls back to the neighbour that was saved.
        captureAnchor(item.contactId)
        runInLifeCycleIO {
            applyTop(item)
        }
    }

    /** 滚动位置锚点，用于列表数据变化后恢复滚动位置 */
    private var anchorContactId: String? = null
    /**
     * Decorated top of the anchor row in pixels, relative to the RecyclerView. It can be negative
     * when the row is partly scrolled off. It is read by restoreAnchor and reset only by the next
     * capture.
     */
    private var anchorTopOffset = 0

    /** 记录 RecyclerView 当前可见范围内第一条（排除指定 id）的 id 和距顶部偏移 */
    private fun captureAnchor(excludeContactId: String?) {
        // The anchor is cleared first, so it stays null when nothing is visible or every visible
        // row is excluded.
        anchorContactId = null
        anchorTopOffset = 0
        val list = layoutManager
        val first = list.findFirstVisibleItemPosition()
        val last = list.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and that check ends
        // the capture.
        if (first < 0 || first > last) return
        // Walks the visible rows top-down and keeps the first row that maps to a contact and is
        // not the excluded one. The collapse row maps to null and is skipped. Example: first=3,
        // last=9, and the row being pinned is at 3, so the contact at 4 becomes the anchor with
        // its current top offset.
        for (i in first..last) {
            val item = getMenuItem(i) ?: continue
            if (item.contactId != excludeContactId) {
                anchorContactId = item.contactId
                list.findViewByPosition(i)?.let { v ->
                    anchorTopOffset = list.getDecoratedTop(v)
                }
                return
            }
        }
    }

    /** 根据 id 在 flat 列表中查找 position */
   private fun findFlatPositionById(contactId: String): Int? {
        try {
            if (showTopExpand) {
                val topIdx = adapterTop.data.indexOfFirst { it.contactId == contactId }
                if (topIdx >= 0) return topIdx
                val chatIdx = adapterChat.data.indexOfFirst { it.contactId == contactId }
                // Chat rows come after every pinned row and the single collapse row. Example: 2
                // pinned rows and a chat index of 5 give 2 + 1 + 5 = 8.
                return if (chatIdx >= 0) adapterTop.itemCount + 1 + chatIdx else null
            } else {
                return adapterChat.data.indexOfFirst { it.contactId == contactId }
                    .takeIf { it >= 0 }
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Maps a flat position to the contact behind it. When pinned rows are shown, positions below
     * the top adapter's count are pinned items, the next position is the collapse row (null), and
     * the rest shift back by count + 1. Example: with 2 pinned rows, positions 0 and 1 are pinned,
     * 2 is the collapse row, and 3 is chat item 0. Out-of-range lookups turn into null through
     * getOrNull.
     */
    private fun getMenuItem(position: Int) :RecentContact?=runCatching {
        when {
            !showTopExpand->adapterChat.getItem(position)
            position < adapterTop.itemCount-> adapterTop.getItem(position)
            position == adapterTop.itemCount-> null // 折叠按钮
            else-> adapterChat.getItem(position - adapterTop.itemCount - 1)
        }

    }.getOrNull()

    /**
     * Sets up the layout manager, the scroll tracking that drives paging, and the per-row swipe
     * menu with its click dispatch. The adapter is set last.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView(){
        vb.recyclerView.layoutManager = layoutManager
        layoutManager.initialPrefetchItemCount=0
        vb.recyclerView.setHasFixedSize(true)
        // With no item animator, diff updates show their changes at once, so scroll offsets read
        // right after an update are not affected by running animations.
        vb.recyclerView.itemAnimator = null
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Zero is RecyclerView's idle state, so both dragging and settling count as
                // scrolling.
                isScrolling = newState!=0

            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When the ViewModel reports nothing more to load, the rest of this scroll check
                // is skipped.
                if (!mViewModel.isLoadChatMore()) return

                val now = System.currentTimeMillis()
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // 距列表末尾 25 条的位置进入可见区域（首尾各留 2 条），或当前已滑到列表最底部
                val inTopRange = adapter.itemCount - 25 in firstVisible + 2..lastVisible - 2
                val isAtEnd =
                    layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1
                // The end-of-list and near-end checks share a 300 ms debounce, so a fast fling
                // raises the limit at most once in each window.
                if ((inTopRange || isAtEnd) && now - lastTriggerTime > debounceDelay) {
                    lastTriggerTime = now
                    mViewModel.updateChatMaxCount()
                }
            }

        })

        // The right-hand swipe menu is built per row, and its layout depends on the contact. "更多"
        // is always at index 0. For P2P chats and team_helper the order is pin, then delete. Other
        // teams get delete, then the group-helper item. Other session types get only delete. The
        // click handler below decodes menu.position against this same order.
        vb.recyclerView.setSwipeMenuCreator { _, rightMenu, position ->
            if(adapter.itemCount<=position) return@setSwipeMenuCreator
            val item = getMenuItem(position)?:return@setSwipeMenuCreator
            val height = getKtxDimension(CommonR.dimen.chat_item_height).toInt()
            val width60=dip2px(60)
            val width76=dip2px(76)

            SwipeMenuItem(requireContext()).also {
                it.setText("更多")
                it.setTextColor(Color.WHITE)
                it.setHeight(height)
                it.setWidth(width60)
                it.setTextSize(14)
                it.setBackgroundColor(Color.parseColor("#EDA150"))
            }.also {
                rightMenu.addMenuItem(it)
            }
            if( item.sessionType==SessionTypeEnum.P2P.value
                || item.contactId=="team_helper") {
                SwipeMenuItem(requireContext()).also {

                    it.setText(if (item.top) "取消置顶" else "置顶")
                    it.setTextColor(Color.WHITE)
                    it.setHeight(height)
                    it.setTextSize(14)
                    // The wider button holds the longer "取消置顶" label.
                    it.setWidth(if (item.top) width76 else width60)
                    it.setBackgroundColor(Color.parseColor("#5E92F7"))
                }.also {
                    rightMenu.addMenuItem(it)
                }
            }

            SwipeMenuItem(requireContext()).also {

                it.setText("删除")
                it.setTextColor(Color.WHITE)
                it.setHeight(height)
                it.setWidth(width60)
                it.setTextSize(14)
                it.setBackgroundColor(Color.parseColor("#EC656E"))
            }.also {
                rightMenu.addMenuItem(it)
            }
            if (item.sessionType == SessionTypeEnum.Team.value
                && item.contactId!="team_helper"
            ) {

                SwipeMenuItem(requireContext()).also {

                    // A chatDisturb value of 2 shows the remove label; any other value shows the
                    // add label.
                    it.setText(if (item.chatDisturb==2) "移除群助手" else "收进群助手")
                    it.setTextColor(Color.WHITE)
                    it.setHeight(height)
                    it.setWidth(width76)
                    it.setTextSize(14)
                    it.setBackgroundColor(Color.parseColor("#BCBCC2"))
                }.also {
                    rightMenu.addMenuItem(it)
                }
            }
        }

        // menu.position is the button index inside the row's menu, so its meaning depends on the
        // contact. Index 1 pins for P2P chats or team_helper and deletes for all others. Index 2
        // toggles the group helper for teams other than team_helper and deletes otherwise.
        vb.recyclerView.setOnItemMenuClickListener { menu, position ->
            menu.closeMenu()
            val item = getMenuItem(position)?:return@setOnItemMenuClickListener
            when (menu.position) {
                0 -> {
                    showMoreDialog(item)
                }
                1 -> {

                    if (item.sessionType==SessionTypeEnum.P2P.value
                        || item.contactId== "team_helper"){
                        setTop(item)
                    }else{
                        deleteMsg(item)
                    }
                }
                2 -> {

                    if (item.sessionType==SessionTypeEnum.Team.value
                        && item.contactId!="team_helper"
                    ) {
                        // A current chatDisturb of 2 sends 1, and any other value sends 2, which
                        // matches the label chosen when the menu was built.
                        mViewModel.joinGroupHelper(item.contactId,if (item.chatDisturb == 2) 1 else 2)
                    }else{
                        deleteMsg(item)
                    }
                }
            }
        }
        vb.recyclerView.adapter = adapter
    }

    /**
     * The empty-state view is attached only while the list is empty and removed once it has rows.
     * The parent checks stop the same view from being added twice, which Android rejects for a
     * view that already has a parent.
     */
    internal  fun setEmptyView() {
        val existingRoot = emptyVb.root
        if (adapter.itemCount > 0 && existingRoot.parent != null) {
            vb.frameLayout.removeView(emptyVb.root) // 有内容时移除
        } else if (adapter.itemCount <= 0 && existingRoot.parent == null) {
            vb.frameLayout.addView(emptyVb.root) // 无内容时添加
        }
    }


    /**
     * Pushes the pinned rows into adapterTop and gives the collapse button a count. When
     * isTopExpand is true, only unread pinned chats are shown. Example: 5 pinned, 2 unread shows 2
     * rows and passes 3 hidden. With 0 unread, no rows are shown and 5 is passed. When not
     * collapsed, all 5 rows are shown and 5 is passed.
     */
    internal fun updateTopList(topListData: MutableList<RecentContact>) {
        var topListSize = topListData.size
        // 置顶列表
        if (isTopExpand) {
            val arr = topListData.filter { it.unReadCount > 0L }
            if (arr.isNotEmpty()) {
                topListSize = topListData.size - arr.size // 折叠时记录被隐藏的项目数
                adapterTop.setDiffNewData(arr.toMutableList())
            }else{
                adapterTop.setDiffNewData(arrayListOf())
            }
        } else {
            adapterTop.setDiffNewData(topListData)
        }
        // 可展开/收起的标签按钮
        adapterCollapseTop.updateTopExpand(isTopExpand, topListSize)
    }

    /** 列表数据 diff 完成后恢复滚动位置 */
    private fun restoreAnchor() {
        // The id is consumed here, so only the first list change after a capture restores the
        // position, even though both differs call this listener.
        val id = anchorContactId ?: return
        anchorContactId = null
        // Posting waits until the new data has been laid out. The attach check skips the scroll if
        // the view went away in the meantime.
        vb.recyclerView.post {
            if (!vb.recyclerView.isAttachedToWindow) return@post
            val position = findFlatPositionById(id) ?: return@post
            if (position < 0) return@post
            // The row is put back at the pixel offset it had when captured, so the visible content
            // stays still while rows above it move.
            layoutManager.scrollToPositionWithOffset(position, anchorTopOffset)
        }
    }

    /**
     * 点击联系人跳转到聊天页面
     * @param recent 最近联系人信息
     */
   private fun startConversation(recent: RecentContact) {
        // startSysAccount comes first; when it returns true it has handled the row and no chat
        // opens. An empty id, or an id of at most three characters other than "102", opens
        // nothing. Example: "7" is skipped and "102" opens a chat. Any failure is logged unless it
        // is a cancellation.
        runCatching {
            if (requireContext().startSysAccount(recent)) {
                return@runCatching
            } else  if (recent.contactId.isEmptyBase()) {
                return@runCatching
            } else if (recent.contactId.length <= 3 && recent.contactId != "102") {
                return@runCatching
            }
            startChat(
                isTeam = recent.sessionType == SessionTypeEnum.Team.value,
                contactId = recent.contactId,
                name = recent.fromNickname
            )
        }.onFailure { e->if(e!is CancellationException) LogUtilBase.w(e) }
    }

    /**
     * Rebuilds the floating menu for this row. The first label switches between pin and unpin, and
     * the menu index selects the action in the listener below. Every row is a TextView in a
     * vertical LinearLayout, measured with UNSPECIFIED specs so the popup takes the menu's own
     * size.
     */
    private fun showLongClickMenu(item: RecentContact) {
        val menu = floatMenu
        val texts = arrayOf(
            getString(if (item.top) R.string.msg_touch_item2 else R.string.msg_touch_item1),
            getString(R.string.msg_touch_item),
            getString(R.string.msg_touch_item3),
            getString(R.string.msg_touch_item4),
            getString(R.string.msg_touch_item5),
            getString(R.string.msg_touch_item6),
            getString(R.string.msg_touch_item11)
        )
        val menuItems = menu.menuItemList
        menuItems.clear()
        for (text in texts) {
            val dragItem = DragItem()
            dragItem.text = text
            menuItems.add(dragItem)
        }
        val context = menu.context
        menu.menuLayout = LinearLayout(context)
        menu.menuLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_shadow))
        menu.menuLayout.orientation = LinearLayout.VERTICAL
        val paddingStart = dip2px(12.0f)
        val paddingVertical = dip2px(16.0f)
        for (index in 0 until menuItems.size) {
            val textView = TextView(context)
            textView.isClickable = true
            textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.selector_item))
            textView.setPadding(paddingStart, paddingVertical / 2, 0, paddingVertical)
            textView.width = menu.itemWidth
            textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
            textView.setTextColor(ContextCompat.getColor(context, CommonR.color.color_333333))
            textView.text = (menuItems[index] as DragItem).text
            // Listeners are attached here only if an item listener already exists, so on the first
            // long press they are attached in the loop after the listener is set.
            if (menu.onItemClickListener != null) {
                textView.setOnClickListener(ItemViewClickListener(menu, index))
            }
            menu.menuLayout.addView(textView)
        }
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        menu.menuLayout.measure(widthSpec, heightSpec)
        menu.menuWidth = menu.menuLayout.measuredWidth
        menu.menuHeight = menu.menuLayout.measuredHeight
        menu.setContentView(menu.menuLayout)
        menu.setWidth(menu.menuWidth)
        menu.setHeight(menu.menuHeight)

        // Indexes follow the texts array: 0 pin toggle, 1 hide, 2 delete this chat, 3 mark all
        // read, 4 delete all messages, 5 message management, 6 chat grouping.
        menu.onItemClickListener = DragStateItemClickListener { _, index ->
            when (index) {

                //置顶聊天
                0 -> {
                    setTop(item)
                }
                1 -> {
                    hideRecentChatDialog(item)
                }

                //删除此聊天
                2 -> {
                    deleteMsgDialog(item)
                }

                //清空所有未读
                3 -> {
                    clearRedMsg()
                }
                //删除所有消息
                4 -> {
                    deleteAllMsg()
                }
                //消息管理
                5 -> {
                    activity?.let {
                        val intent = Intent(
                            it,
                            ManagerRecentListActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
                6 -> {
                    activity?.let {
                        val intent = Intent(
                            it,
                            ChatGroupingActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
            }
        }
        // Rebinds every row after the listener is set, so each row is clickable even on the first
        // show.
        for (i in 0 until menu.menuLayout.childCount) {
            menu.menuLayout.getChildAt(i).setOnClickListener(ItemViewClickListener(menu, i))
        }

        // 根据按下位置所在的屏幕区域决定弹出方向
        menu.clickX = point.x
        menu.clickY = point.y
        if (!menu.isShowing) {
            val screenPoint = menu.screenPoint
            val anchorView = menu.anchorView
            val verticalOffset = menu.verticalOffset
            // A press on the left half opens the menu to the right of the finger; a press on the
            // right half makes it end at the finger. It opens below the finger when it fits above
            // the screen bottom and above the finger otherwise. Example: screen 1080x2340, press
            // at (900, 2200), menu 400x700 gives bottom-right at x=500, y=1500 minus
            // verticalOffset.
            if (menu.clickX <= screenPoint.x / 2) {
                if (menu.clickY + menu.menuHeight < screenPoint.y) {
                    menu.animationStyle = R.style.Animation_top_left
                    menu.showAtLocation(anchorView, Gravity.START or Gravity.TOP, menu.clickX, menu.clickY + verticalOffset)
                } else {
                    menu.animationStyle = R.style.Animation_bottom_left
                    menu.showAtLocation(anchorView, Gravity.START or Gravity.TOP, menu.clickX, menu.clickY - menu.menuHeight - verticalOffset)
                }
            } else if (menu.clickY + menu.menuHeight < screenPoint.y) {
                menu.animationStyle = R.style.Animation_top_right
                menu.showAtLocation(anchorView, Gravity.START or Gravity.TOP, menu.clickX - menu.menuWidth, menu.clickY + verticalOffset)
            } else {
                menu.animationStyle = R.style.Animation_bottom_right
                menu.showAtLocation(anchorView, Gravity.START or Gravity.TOP, menu.clickX - menu.menuWidth, menu.clickY - menu.menuHeight - verticalOffset)
            }
        }
    }

    /**
     * The chat is hidden only after the user confirms; cancel does nothing.
     */
    private fun hideRecentChatDialog(item: RecentContact) {
        requireActivity().showMessageDialog(
            "不显示仅将该聊天从消息列表移除，不会删除聊天记录，确认不显示该聊天？",
            getString(R.string.determine), true,
            object : ICustomDialog {
                override fun cancel() {}
                override fun confirm() {
                    hideRecentChat(item)
                }
            }
        )
    }

    /**
     * deleteRecent is called here without the second argument that deleteMsg passes as true.
     */
    private fun hideRecentChat(item: RecentContact) {
        // Only the list entry goes; the messages stay.
        runInLifeCycleIO {
            RecentManager.getInstance().deleteRecent(item.contactId)
        }

    }


    private fun deleteMsgDialog(item: RecentContact) {

        // team_helper gets its own warning because deleting it removes the messages of every group
        // collected in the helper.
        val str = if (item.contactId=="team_helper")
            "您确定删除群助手内所有聊天消息记录吗？"
        else "删除后,将清空该聊天的消息记录"
        requireActivity().showMessageDialog(str,getString(CommonR.string.delete), true, object : ICustomDialog {
            override fun cancel() {}

            override fun confirm() {
                deleteMsg(item)
            }
        })
    }

    /**
     * Toggles the read state. For the unread case, the stored record is read back from
     * RecentManager and only that copy is updated with a count of 1. If no record is found,
     * nothing changes.
     */
    private fun markUnReadCount(item: RecentContact) {
        runInLifeCycleIO {
            // Unread chats are marked read; a read chat is marked as having one unread message.
            if (item.unReadCount > 0) {
                RecentManager.getInstance().clearUnReadCount(item.contactId)
            } else {
                RecentManager.getInstance().getRecentContact(item.contactId)?.let {
                    it.unReadCount = 1L
                    RecentManager.getInstance().updateRecentContact(it)
                }
            }
        }
    }

    /**
     * The recent entry is removed first, then the ViewModel empties the messages, both inside the
     * same IO block.
     */
    private fun deleteMsg(item: RecentContact) {
        // The entry and its messages go; the server copy is emptied too.
        runInLifeCycleIO {
            RecentManager.getInstance().deleteRecent(item.contactId, true)
            mViewModel.emptyMessage(item.contactId)
        }
    }

    private fun clearRedMsg() {
        requireActivity().showMessageDialog(
            "您确定将所有消息标记已读吗？",
            getString(R.string.determine), true, object : ICustomDialog {
                override fun cancel() {}
                override fun confirm() {
                    // Pinned chats are added to the chat rows so they are marked read too; if no
                    // pinned data arrived, only the chat rows are sent.
                    mViewModel.clearAllUnReadCount(adapterChat.data + (topListData ?: emptyList()))
                }
            })

    }

    private fun deleteAllMsg() {
        requireActivity().showMessageDialog(
            "您确定删除所有聊天的消息记录吗？",
            getString(CommonR.string.delete), true, object : ICustomDialog {
                override fun cancel() {}
                override fun confirm() {
                    // The loading dialog opens on the main thread, and clearAllChat runs in the IO
                    // block. The switch back to Main is needed because the dialog must be
                    // dismissed on the UI thread.
                    showLoading()
                    runInLifeCycleIO {
                        RecentManager.getInstance().clearAllChat()
                        withContext(Dispatchers.Main) {
                            dismissLoading()
                        }
                    }
                }
            })
    }


    /** 显示更多操作的底部选项弹窗 */
    private fun showMoreDialog(item: RecentContact) {
        // The sheet's length depends on the contact. Ids in ContactIdSet get 3 entries: pin, hide,
        // delete. Other chats add mark-read, mute and, for teams, group helper, which gives 5 or 6
        // entries with delete always last. The callback uses these sizes to tell the action at an
        // index from delete.
        val list = arrayListOf(
            getString(
                if (item.top) CommonR.string.recent_sw_cancel_top else CommonR.string.recent_sw_top
            ),
            getString(R.string.msg_touch_item),
        )
        if (!ContactIdSet.get().contains(item.contactId)) {
            list.add(getString(if (item.unReadCount > 0) R.string.msg_touch_item7 else R.string.msg_touch_item8))
            list.add(getString(if (item.chatDisturb > 0) R.string.msg_touch_item9 else R.string.msg_touch_item10))
            if (item.sessionType == SessionTypeEnum.Team.value) {
                if(item.chatDisturb==2){
                    list.add(getString(CommonR.string.recent_sw_remove_helper))
                }else{
                    list.add(getString(CommonR.string.recent_sw_add_helper))
                }
            }
        }
        list.add(getString(CommonR.string.delete))


        requireContext().showSheetDialog(list,
            object : BaseCallBack {
                // data is the tapped index. In a 3-entry sheet, index 2 is delete, so the size
                // check sends it to the else branch. In a 5-entry sheet, index 4 is delete for the
                // same reason. The mute toggle sends 0 when chatDisturb is positive and 1
                // otherwise.
                override fun callBack(data: Any) {
                    if (data == 0) {
                        setTop(item)
                    } else if (data == 1) {
                        hideRecentChat(item)
                    } else if (data == 2 && list.size > 3) {
                        markUnReadCount(item)
                    } else if (data == 3) {
                        mViewModel.updateChatDisturb(
                            item.contactId,
                            item.sessionType == SessionTypeEnum.Team.value, if (item.chatDisturb > 0) 0 else 1
                        )
                    } else if (data == 4 && list.size == 6) {
                        mViewModel.joinGroupHelper(item.contactId, if (item.chatDisturb == 2) 1 else 2)
                    } else {
                        deleteMsg(item)
                    }
                }
            })

    }



    /** 返回选中的会话，以逗号分隔 */
    fun getSelectData(): String {
        // The home list always returns an empty string. Other lists join the ids of the checked
        // chat rows with commas, and return an empty string when none are checked.
        return  if(!isMainChat){adapterChat.data.filter { it.isSelect }.joinToString(",") { it.contactId }}else{""}
    }

    /**
     * Waits 100 ms before scrolling, and skips the jump to the first row if a scroll is under way
     * or the list is empty when the wait ends.
     */
    fun scrollToTop() {
            runInLifeCycle {
                delay(100)
                if (!isScrolling && adapter.itemCount > 0) {
                    layoutManager.scrollToPositionWithOffset(0, Int.MIN_VALUE)
                }
            }

    }

    /**
     * Sets the flag on every chat row and then redraws every row, since all rows may change.
     */
    fun selectAll(isAll: Boolean) {
        adapterChat.data.forEach { it.isSelect = isAll }
        adapterChat.notifyDataSetChanged()
    }

    /**
     * Switches the chat rows into or out of checkbox mode and redraws every row.
     */
    fun setChecked(c: Boolean) {
        adapterChat.isCheck = c
        adapterChat.notifyDataSetChanged()
    }


    /**
     * repeatOnLifecycle starts collectRecentList each time the view reaches RESUMED and cancels it
     * when the view drops below that state, so the list is collected only while the screen is in
     * the foreground.
     */
    private fun observeMessageList() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectRecentList()
            }
        }
    }


    /**
     * One instance serves the RecyclerView, the paging check, anchor capture and scrollToTop. It
     * is created lazily because requireContext needs the fragment to be attached.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    override fun touchEvent(ev: MotionEvent) {
        super.touchEvent(ev)
        //记录按下位置，用于长按菜单的弹出位置
        when {
            // Only presses are recorded, so the point still holds the press position when a long
            // press fires later.
            ev?.action == MotionEvent.ACTION_DOWN -> {
                point.x = ev.rawX.toInt()
                point.y = ev.rawY.toInt()
            }
        }
    }


    /*********************diff start****************************/
    private fun initAnchorRestore() {
        // One listener is shared by the pinned and chat differs, so a data change in either
        // adapter tries to restore the saved anchor. A failure while registering is logged unless
        // it is a cancellation.
        val listListener = object : ListChangeListener<RecentContact> {
            override fun onCurrentListChanged(
                previousList: List<RecentContact>,
                currentList: List<RecentContact>
            ) {
                restoreAnchor()
            }
        }
        runCatching {
            adapterTop.getDiffer().addListListener(listListener)
            adapterChat.getDiffer().addListListener(listListener)
        }.onFailure { e->if(e!is CancellationException) LogUtilBase.w(e) }
    }


    /*********************diff end****************************/
    private var lastTriggerTime = 0L
    /**
     * Minimum gap in milliseconds between two load-more requests from the scroll listener,
     * measured against lastTriggerTime.
     */
    private val debounceDelay = 300L // 防抖时间（毫秒）



    /**
     * Runs once for each view creation, from onViewCreated.
     */
    private fun initRecent() {
        // The home list shows chats from the database; opening it clears the helper's own unread.
        runInLifeCycleIO {
            RecentManager.getInstance().clearUnReadCount(RecentManager.GROUP_HELPER)
        }
    }
}
