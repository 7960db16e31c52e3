/*
 * Shows a contact picker whose header rows, title and list depend on the option type passed in the
 * intent extra "model". onViewCreated reads the option, adds header rows, and picks either a
 * checkable chat list with search (types 3 and 4) or a checkable friend list with a letter side
 * bar (any other type), then stores the option in the view model. createObserver reads that stored
 * option to decide which data to load, so it depends on onViewCreated having run first. Side bar
 * letters turn into list positions off the main thread, are cached per letter, and are scrolled to
 * on the main thread.
 */
package com.cydario.main.ui.activity.contact

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velretia.socket.xmpp.UserManager
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.main.R
import com.cydario.main.adapter.conversation.MessageAdapter
import com.cydario.main.adapter.friends.FriendAdapter
import com.cydario.main.databinding.ActivitySelectContactLayoutBinding
import com.cydario.main.databinding.ItemSelectContactHeaderBinding
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class SelectContactActivity :
    BaseTitleActivity<ActivitySelectContactLayoutBinding, ContactViewModel>() {
    override fun viewBindingContent(): ActivitySelectContactLayoutBinding {
        // Passing true attaches the inflated content to the base layout's contentLayout, so it
        // shows inside the title screen.
        return ActivitySelectContactLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    /**
     * Holds the value TextView of the "不给谁发" header row after that row is tapped; it stays null
     * until then.
     */
    private var tvFitterValue: TextView? = null

    /**
     * The recycler view and the letter scroll logic share this one manager, so the visible
     * positions read in getLetterIndex belong to the list actually shown.
     */
    internal val mManager by lazy {
        WrapContentLinearLayoutManager(
            this
        )
    }


    internal val chatAdapter: MessageAdapter by lazy { MessageAdapter() }


    internal val friendAdapter: FriendAdapter by lazy { FriendAdapter() }


    // letter -> list position
    private val cacheIndex: HashMap<String, Int> by lazy { HashMap<String, Int>() }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        vt.run {
            recyclerView.layoutManager = mManager
            setTitleOrRight("选择好友", "完成")
            // API 33 and later use the typed getParcelableExtra overload. If the extra is missing,
            // option is null: no header rows are added, no adapter is set, and null is stored.
            val option = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("model", FriendOption::class.java)
            } else {
                intent.getParcelableExtra<FriendOption>("model")
            }
            if (option != null) {
                // Type 3 adds two rows and retitles the screen as a forward, type 4 adds one row,
                // type 6 adds two icon rows and changes the right button text, and type 9 adds one
                // icon row. Any other type adds no rows.
                when (option.type) {
                    3 -> {
                        createHeaderItem("选择好友") {
                            startSelectFriend()
                        }
                        createHeaderItem("选择群聊") { }
                        setTitleOrRight("转发", "发送")
                    }
                    4 -> {
                        createHeaderItem("选择好友") {
                            startSelectFriend()
                        }
                    }
                    6 -> {
                        createHeaderItem("好友分组", R.mipmap.address_ico_friendsgroup) {
                            startSelectFriend()
                        }
                        createHeaderItem("不给谁发",  R.mipmap.address_ico_filter) {
                            tvFitterValue = it
                            startSelectFriend()
                        }
                        setTitleOrRight("选择好友", "全选")
                    }
                    9 -> {
                        createHeaderItem("好友分组", R.mipmap.address_ico_friendsgroup) {
                            startSelectFriend()
                        }
                    }
                }

                // Every type except 3 and 4 hides headerLayout, so the rows added above for types
                // 6 and 9 are not displayed.
                when (option.type) {
                    3, 4 -> {
                        setSearchView()
                        recyclerView.adapter = chatAdapter.apply {
                            this.isCheck = true
                        }
                    }
                    else -> {
                        headerLayout.gone()
                        sidBarLayout.visible()
                        sideBar.setTextView(textDialog)
                        sideBar.setOnTouchingLetterChangedListener {
                            scrollToPosition(it)
                        }
                        recyclerView.adapter = friendAdapter.apply {
                            this.setCheck(true)
                        }
                    }
                }
            }
            mViewModel.option = option
        }
    }


    /**
     * Each call inflates a new row and appends it to headerLayout, so call order sets row order. A
     * tap passes the row's own value TextView to the callback.
     */
    private fun createHeaderItem(name: String, icon: Int? = null, callBack: ((TextView) -> Unit)? = null) {
        ItemSelectContactHeaderBinding.inflate(layoutInflater).apply {
            vt.headerLayout.addView(root)
            tvItemName.text = name
            if (icon != null) {
                ivIcon.loadAvatar(icon, dip2px(12), isCircular = isRoundAvatar())
            }
            root.setOnClickListener {
                callBack?.invoke(tvItemValue)
            }
        }
    }


    /**
     * A cached position is scrolled to at once. The index is still recomputed on IO, then
     * re-cached and scrolled to again on the main thread. Coroutine cancellation is not logged,
     * while other failures are.
     */
    private fun scrollToPosition(it: String) {
        if (cacheIndex.containsKey(it)) {
            mManager.scrollToPosition(cacheIndex[it] ?: 0)
        }
        runInLifeCycleIO {
            runCatching {
                val index = getLetterIndex(it)
                cacheIndex[it] = index
                withContext(Dispatchers.Main) {
                    mManager.scrollToPosition(index)
                }
            }.onFailure { e ->
                if (e !is CancellationException) {
                    LogUtilBase.w(e)
                }
            }
        }
    }


    /**
     * For example, with 20 contacts before "B" and existMap["B"] = 2, index becomes 22. If the
     * last fully visible position is 10, the result is 23; if it is 30, the result stays 22.
     */
    private suspend fun getLetterIndex(it: String): Int {
        // "#" is looked up as "~" so it sorts after all letters
        var index = UserManager.instance.getCountBeforeLetter(if (it == "#") "~" else it)
        if (mViewModel.existMap.isNotEmpty()) {
            index += mViewModel.existMap[it] ?: 0
        }
        return if (index > mManager.findLastCompletelyVisibleItemPosition()) index + 1 else index
    }


    private fun startSelectFriend() {

    }

    /**
     * Tapping the search area hides the label, shows and focuses the edit field, opens the
     * keyboard, and attaches a SearchTextWatcher bound to this activity.
     */
    private fun setSearchView() {
        vt.etLayout.setOnClickListener {
            vt.tvSearchLabel.gone()
            vt.etSearch.visible()
            vt.etSearch.isFocusable = true
            vt.etSearch.isFocusableInTouchMode = true
            AppUtils.showSoftInput(this, vt.etSearch)
            vt.etSearch.addTextChangedListener(SearchTextWatcher(this))
        }
    }



    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Goes through postDelayed with no delay, so it lands in the postAtTime override below.
     */
    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0L)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so its pending callbacks can be removed from the
        // shared main handler by that token.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }


    /**
     * Types 3 and 4 load the chat list once on IO. Other types start two collectors that run only
     * while the screen is resumed and restart on each resume.
     */
    override fun createObserver() {
        mViewModel.option?.let {
            if (it.type == 3 || it.type == 4) {
                runInLifeCycleIO {
                    updateChatList(it)
                }
            } else {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        observeContactCount()
                    }
                }
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        observeGroupedContacts()
                    }
                }
            }
        }


    }

}
