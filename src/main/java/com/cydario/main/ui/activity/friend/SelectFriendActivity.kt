/*
 * Lets the user pick friends from a letter-indexed list whose settings come from a FriendOption
 * passed in the intent. onViewCreated copies the option into the view model, sets up the main
 * list, the horizontal strip of chosen avatars and the side bar, then starts loading: type 2 first
 * asks for group member ids, every other type loads local friends. Loaded or remote users are
 * stored in dataSource and passed to buildView, which sorts them, applies option.filter and
 * option.selecteds, refills mViewModel.selectList and refreshes the header. Search, select-all and
 * results from other screens all rebuild from dataSource, and they read and change the same option
 * lists.
 */
package com.cydario.main.ui.activity.friend

import app.common2.HandlerPoster
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.adapter.friends.FriendSelectAdapter
import com.cydario.main.databinding.ActivitySelectFriendLayoutBinding
import com.cydario.main.ui.viewmodel.FriendsViewModel
import app.contact.ContactSortUtils
import app.contact.SortEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * 选择好友的页面
 */
@Route(path = "/main/SelectFriend")
class SelectFriendActivity :
    BaseDbActivity<FriendsViewModel, ActivitySelectFriendLayoutBinding>() {
    /**
     * Adapter for the horizontal strip of chosen avatars. It is null until onViewCreated creates
     * it, so callers use safe calls.
     */
    private var mSelectAdapter: BaseQuickAdapter<User, BaseViewHolder>? =
        null
    /**
     * Shared by the main list and scrollToLetter, so jumps move the same layout the list uses.
     */
    private val mLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * The last full user list, before any search. Search and rebuilds after onActivityResult start
     * from it; loadLocData and handleUiModel replace its contents.
     */
    @JvmField
    val dataSource: MutableList<User> = mutableListOf()
    /**
     * Set only for type 6, from the login user's VIP grade. When true, onAllSelectChanged ignores
     * option.max.
     */
    internal var isSelectAll = false
    internal val mAdapter by lazy {
        FriendSelectAdapter(
            mutableListOf(),
            mViewModel.words
        )
    }
    /**
     * Read from the "model" extra, using the typed overload on API 33 and later. A null value
     * makes onViewCreated finish, and later code relies on it with !!.
     */
    internal val option by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("model", FriendOption::class.java)
        } else {
            intent.getParcelableExtra<FriendOption>("model")
        }
    }

    /**
     * isLoc is true only when called from loadLocData; it decides whether a remote query follows.
     * Type 8 always queries (1, 3). An empty local list queries (1, 2, sessionId) for type 5 and
     * (1, 1) otherwise. Remote results come back through handleUiModel with isLoc false, so no
     * second query starts.
     */
    internal fun buildView(
        userFollows: List<User>, @Suppress("SameParameterValue") isLoc: Boolean = true
    ) {
        mViewModel.selectList.clear()
        val exMaps = HashMap<String, Int>()
        // exMaps is filled during sorting and later given to the side bar. The result is cast to
        // ArrayList so entries can be removed while iterating below.
        val entrys = ContactSortUtils.sortAndIndex(
            userFollows, exMaps
        ) { user -> (user as User).showName } as ArrayList<SortEntry>
        //数据过滤
        option?.apply {
            if (this.filter.isNotEmpty() || selecteds.isNotEmpty()) {
                val iterator = entrys.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    //过滤
                    if (filter.contains((entry.data as User).id)) {
                        iterator.remove()
                    }
                    if (selecteds.contains((entry.data as User).id)) {
                        (entry.data as User).isSelect = true
                        mViewModel.selectList.add(entry.data as User)
                    }

                }
            }
        }
        // Lets the side bar know which index letters have entries.
        db.sideBar.setExistMap(exMaps)
        setRigthText()
        updateData()
        mAdapter.setNewInstance(entrys)

        if (mViewModel.type == 8 && isLoc) {
            dismissLoading()
            mViewModel.queryFriends(1, 3)
        } else if (entrys.isEmpty() && isLoc) {
            if (mViewModel.type == 5) {
                mViewModel.queryFriends(
                    1,
                    2,
                    option!!.sessionId
                )
            } else {
                mViewModel.queryFriends(1, 1)
            }
        } else {
            dismissLoading()
        }
    }


    /**
     * 全选取消全选
     */
    private fun onAllSelectChanged() {
        // Rebuilds the selection from scratch using the current isAllSelect value. Without
        // isSelectAll it stops at option.max rows. For example, with max 9 and 20 rows, only the
        // first 9 rows change and the other 11 keep their old flag.
        mViewModel.selectList.clear()
        option?.selecteds?.clear()
        val values = mViewModel.isAllSelect.value ?: false
        // Any exception in the loop is swallowed, so the text and both adapters below are still
        // refreshed.
        try {
            mAdapter.data.let {
                for (i in it.indices) {
                    if (i >= option!!.max && !isSelectAll) {
                        break
                    } else {
                        val entry = it[i]
                        (entry.data as User).isSelect = values
                        if (values) {
                            mViewModel.selectList.add(entry.data as User)
                            option?.selecteds?.add((entry.data as User).id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        setRigthText()
        mAdapter.notifyDataSetChanged()
        mSelectAdapter?.notifyDataSetChanged()
    }

    /**
     * 搜索
     */
    private fun textWatch(sequence: CharSequence) {
        // An empty query rebuilds the full list with isLoc false, which restores the side bar map
        // and selectList without a network call.
        val search: String = sequence.toString()
        if (search.isEmptyBase()) {
            buildView(dataSource, false)
        } else {
            val users: MutableList<User> = ArrayList()
            //过滤的
            val filter: ArrayList<String> = option?.filter ?: ArrayList()
            // A user matches if the query is a case-sensitive substring of showName or account,
            // and ids in option.filter are skipped. For example, "an" matches "Dan" but not "DAN".
            // The index map here is thrown away, so the side bar keeps its previous letters.
            for (user in dataSource) {
                if (filter.contains(user.id)) {
                    continue
                }
                if (user.showName.contains(search) || user.account.contains(search)) {
                    users.add(user)
                }
            }
            val entrys =
                ContactSortUtils.sortAndIndex(
                    users,
                    HashMap<String, Int>()
                ) { user -> (user as User).showName } as ArrayList<SortEntry>
            mAdapter.setNewInstance(entrys)
        }
    }

    /**
     * The three fields are checked one after another, so a single model can trigger more than one
     * branch.
     */
    private fun handleUiModel(uiModel: FriendsViewModel.MainUiModel) {
        if (uiModel.showProgress) {
            showLoading()
        }
        val friendHome = uiModel.friendHome
        // A remote friend list replaces dataSource and is built without a further query. It is
        // then cleared, while dataSource keeps its own copy of the elements.
        if (friendHome != null) {
            dismissLoading()
            dataSource.apply {
                clear()
                addAll(friendHome)
            }
            buildView(friendHome, false)
            friendHome.clear()
        }
        val groupMemberIds = uiModel.getGroupMemberId
        // Group member ids go into option.filter so those users are hidden. After an error the
        // local list loads without that extra filter.
        if (groupMemberIds != null) {
            dismissLoading()
            option?.filter?.addAll(groupMemberIds)
            loadLocData()
        }
        if (uiModel.showGroupMemberError != null) {
            dismissLoading()
            loadLocData()

        }
    }

    /**
     * Reads users on the IO dispatcher: trend friends for type 8 and all double friends otherwise.
     * The rest runs on the main thread because it touches views.
     */
    private fun loadLocData() {
        showLoading()
        runInLifeCycleIO {
            val userFollows =
                if (option?.type == 8) {
                    UserManager.instance.getTrendAitFriends()
                } else {
                    UserManager.instance.getAllDoubleFriends()
                }

            withContext(Dispatchers.Main) {
                // Collects ids that are both loaded and preselected, then removes them from
                // filter, selecteds and the list. For example, with selecteds [a, x] and loaded
                // [a, b, c], selecteds becomes [x] and dataSource becomes [b, c].
                val filter: MutableList<String> = java.util.ArrayList()
                userFollows.forEach { user ->
                    if (option?.selecteds?.contains(user.id) == true) {
                        filter.add(user.id)
                    }
                }
                option?.filter?.apply {
                    removeAll(filter)
                }
                option?.selecteds?.apply {
                    removeAll(filter)
                }
                val locUsers = userFollows.filterNot { filter.contains(it.id) }
                dataSource.apply {
                    clear()
                    addAll(locUsers)
                }
                buildView(locUsers)
            }
        }
    }

    /**
     * The strip has a fixed width of 220dp once 5 or more users are chosen, so it does not push
     * the layout wider. Below 5 it wraps its content, and it is hidden when nothing is chosen. For
     * type 6, tvCount shows the size of option.filter.
     */
    fun updateData() {
        if (mViewModel.selectList.size >= 5) {
            db.selectRecyclerView.layoutParams = db.selectRecyclerView.layoutParams.apply {
                width = this@SelectFriendActivity.dp2px(220)
            }
        } else {
            db.selectRecyclerView.layoutParams = db.selectRecyclerView.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        db.selectRecyclerView.setKtxVisible(mViewModel.selectList.isNotEmpty())
        setRigthText()
        mSelectAdapter?.notifyDataSetChanged()
        if (mViewModel.type == 6) {
            db.tvCount.text =
                if (option?.filter.isNullOrEmpty()) "" else "共计${option?.filter?.size ?: 0}人"
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_select_friend_layout
    override fun onBindViewModel(binding: ActivitySelectFriendLayoutBinding) {
        binding.viewModel = mViewModel
    }

    /**
     * Order matters here. The option check must come first because later code uses option!!, and
     * its fields are copied into the view model before setRigthText reads mViewModel.type.
     * Adapters are created before loading starts, because the load results call buildView and
     * updateData, which use them.
     */
    override fun onViewCreated(@Suppress("RedundantNullableReturnType") savedInstanceState: Bundle?) {
        if (option == null) {
            finish()
            return
        }
        mViewModel.apply {
            secretSecond = option!!.secretSecond
            type = option!!.type
            sessionId = option!!.sessionId
            sessionType = option!!.sessionType
            chatMsg = option!!.chatMsg
            massType = option!!.massType
            isCollection = option!!.isCollection
            if (type == 5) {
                couponJson = option!!.couponJson
                couponType = option!!.couponType
            } else if (type == 6) {
                db.tvNext.visible()
                db.tvGroup.visible()
                val user = loginUserInfo()
                // Only a VIP user with grade 7 or above may select all without the max limit.
                isSelectAll = if (user == null) {
                    false
                } else if (user.isVip) {
                    user.vipGrade >= 7
                } else {
                    false
                }
                db.ivGroup.setImageResource(R.mipmap.address_ico_friendsgroup)
                db.tvFitter.visible()
                db.ivFilter.setImageResource(R.mipmap.address_ico_filter)
            } else if (type == 10) {
                db.selectGroup.visible()
            } else {
                if (option!!.trendsAuth == 1) {
                    db.tvGroup.visible()
                    db.ivGroup.setImageResource(R.mipmap.address_ico_friendsgroup)
                }
            }

        }
        setRigthText()
        setSearchView()
        db.recyclerView.apply {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            mLayoutManager.isAutoMeasureEnabled = false
        }
        mAdapter.apply {
            setSelectFriend(true)
            setSingle(
                option!!.isSingle
            )
        }
        db.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(CommonR.layout.base_list_empty_layout, null)
        )
        // Cleared again in onDestroy.
        mAdapter.selectListener = SelectFriendListener(this)
        // The strip is built over mViewModel.selectList and shows each chosen user's avatar at
        // 36dp.
        mSelectAdapter =
            object : BaseQuickAdapter<User, BaseViewHolder>(
                R.layout.item_select_iamge, mViewModel.selectList
            ) {

                override fun convert(holder: BaseViewHolder, item: User) {
                    holder.getView<HeadImageView>(R.id.mHeadImageView)
                        ?.loadAvatar(
                            this@SelectFriendActivity.dp2px(36),
                            item.portrait,
                            item.id
                        )
                }
            }
        db.selectRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    this@SelectFriendActivity, RecyclerView.HORIZONTAL, false
                )
            adapter = mSelectAdapter
        }

        db.sideBar.apply {
            setTextView(db.tvLetter)
            setOnTouchingLetterChangedListener { s -> scrollToLetter(s) }
        }


        // For type 2, the group member ids arrive through handleUiModel, which then calls
        // loadLocData.
        if (mViewModel.type == 2) {
            mViewModel.getGroupMemberId()
        } else {
            loadLocData()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK ||
            data == null
        ) return

        // The return inside this inline lambda leaves onActivityResult itself. Failures are logged
        // unless they are a CancellationException.
        kotlin.runCatching {
            if (option == null) return
            // "ids" holds a comma-separated list of ids. Request 101 replaces option.filter with
            // these ids and drops them from selecteds; if ids is empty, the filter is cleared.
            val ids: List<String> = data.getStringExtra("ids")?.split(",") ?: ArrayList()
            mViewModel.friendGroupId = data.getStringExtra("friendGroupId")
            if (requestCode == 101) {
                if (ids.isEmpty()) {
                    option?.filter?.clear()
                } else {
                    option?.filter = ArrayList<String>().apply {
                        addAll(ids)
                    }
                    if (option?.selecteds?.isNotEmpty() == true) {
                        option?.selecteds =
                            option?.selecteds?.filter { !ids.contains(it) }
                                ?.toCollection(java.util.ArrayList()) ?: ArrayList()
                    }
                }
            } else if (ids.isNotEmpty()) {
                // Other request codes merge the current selection with the returned ids, drop
                // filtered ids and remove duplicates. For example, with max 3, selection [a, b]
                // and ids "b,c,d", the merge gives [a, b, c, d]. That is over max, so the dialog
                // is shown and [a, b, c] is kept.
                val user = mViewModel.selectList
                    .map { userFollows ->
                        userFollows.id
                    }.toMutableList()

                option?.selecteds = (if (!option?.filter.isNullOrEmpty()) {
                    (user + ids).filter {
                        option?.filter?.contains(it) != true
                    }
                } else {
                    user + ids
                }).distinct().toCollection(java.util.ArrayList())

                if ((option?.selecteds?.size ?: 0) > option!!.max) {
                    val msg = if (mViewModel.type == 6) {
                        "最多同时选择${option!!.max}个聊天会话，升级到会员VIP7可全选好友。"
                    } else {
                        getString(
                            R.string.select_forward_max,
                            option!!.max
                        )
                    }
                    showMessageDialog(
                        msg,
                        getString(R.string.mine_konw),
                        false,
                        null
                    )
                    option?.selecteds =
                        (option?.selecteds?.subList(
                            0,
                            option!!.max
                        ) ?: listOf())
                            .toCollection(java.util.ArrayList())
                }
            }

            //更新数据
            buildView(dataSource, false)

        }.getOrElse {
            if (it !is CancellationException) {
                LogUtilBase.w(it)
            }
        }


    }


    private fun scrollToLetter(s: String) {
        // The side bar passes a letter string, and only its first character is used. A result of
        // -1 means no section starts with it.
        val position = mAdapter.getPositionForSection(s[0])
        if (position != -1) {
            mLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }


    /**
     * Sets the title and right-button text for the current type. Type 5 then overrides the title.
     * tvRight is enabled when something is selected, and always for type 6.
     */
    private fun setRigthText() {
        //设置标题
        db.tvTitle.setText(option!!.title)
        if (mViewModel.type == 1 || mViewModel.type == 7) {
            db.tvRight.text = getString(
                R.string.continue_text,
                mViewModel.selectList.size
            )
        } else if (mViewModel.type == 6) {
            val isAll = mViewModel.isAllSelect.value ?: false

            db.tvRight.text = if (isAll) {
                getString(CommonR.string.select_all_cancel)
            } else {
                getString(CommonR.string.select_all)
            }
            val enable = mViewModel.selectList.isNotEmpty()
            if (enable) {
                db.tvNext.text = "下一步(${mViewModel.selectList.size})"
            } else {
                db.tvNext.text = "下一步"
            }
            db.tvNext.setEnabled(enable)
        } else {
            db.tvRight.text = option!!.rightText
        }
        //设置展示标题
        if (mViewModel.type == 5) {
            db.tvTitle.text = getString(R.string.give_coupon_tilte)
        }
        db.tvRight.setEnabled(mViewModel.selectList.isNotEmpty() || mViewModel.type == 6)
    }

    /**
     * Select-all changes, search words and UI state from the view model drive the page through
     * these three observers.
     */
    override fun createObserver() {
        mViewModel.isAllSelect.observe(
            this
        ) {
            onAllSelectChanged()
        }
        mViewModel.words.observe(
            this
        ) { text ->
            textWatch(
                text
            )
        }

        mViewModel.uiState.observe(
            this
        ) { value: FriendsViewModel.MainUiModel ->
            handleUiModel(
                value
            )
        }
    }


    /**
     * Swaps the label for the edit field, makes it focusable and shows the keyboard. The view
     * parameter exists only to match the click-listener signature.
     */
    private fun openSearch(view: View) {
        db.tvSearchLabel.gone()
        db.etSearch.visible()
        db.etSearch.isFocusable = true
        db.etSearch.isFocusableInTouchMode = true
        AppUtils.showSoftInput(this, db.etSearch)
    }


    private fun setSearchView() {
        db.searchLayout.setOnClickListener(::openSearch)
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler


    /**
     * The listener is cleared before super.onDestroy so the adapter no longer points at this
     * activity.
     */
    override fun onDestroy() {
        mAdapter.selectListener = null
        super.onDestroy()
    }
}
