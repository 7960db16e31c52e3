/*
 * Shows the user's group chats in tabs on a ViewPager2. In several picking modes it also collects
 * the chosen groups into a horizontal strip. onBindViewModel copies the intent extras into the
 * ViewModel. onViewCreated then uses the ViewModel's type to set the toolbar, and either builds
 * zero-count tabs or requests group counts, whose result arrives through uiState and rebuilds the
 * tabs. Choices arrive as SELECT_GROUP_EVENT bus events and go into the ViewModel's selectData
 * list, which the strip's adapter reads directly. The right toolbar button either finishes a
 * selection or opens friend selection to create a group.
 */
package com.cydario.main.ui.activity.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.db.model.Group
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common2.HandlerPoster
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityGroupListBinding
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.fragment.GroupRecyclerFragment
import com.cydario.main.ui.viewmodel.team.GroupListViewModel
import java.io.Serializable

@Route(path = "/main/GroupList")
class GroupListActivity : BaseDbActivity<GroupListViewModel, ActivityGroupListBinding>() {

    /**
     * Kept so the toolbar and tab code can reach the views after binding. It is cleared in
     * onDestroy, which is why every later use goes through a safe call.
     */
    private var binding: ActivityGroupListBinding? = null

    /**
     * Built lazily over the ViewModel's own selectData list, so changing that list and then
     * calling notifyDataSetChanged is enough to refresh the strip.
     */
    private val mSelectAdapter: SelectImageAdapter by lazy {
        SelectImageAdapter(R.layout.item_select_iamge, mViewModel.selectData)
    }

    override fun getLayoutId(): Int = R.layout.activity_group_list


    override fun onBindViewModel(binding: ActivityGroupListBinding) {
        this.binding = binding
        this.binding?.viewModel = mViewModel
        // Optional extras are read only when present, so the ViewModel keeps its own defaults
        // otherwise. The collection and type extras are always read, falling back to false and 0.
        if (intent.hasExtra("model")) {
            mViewModel.chatMsg = intent.getParcelableArrayListExtra("model")
        }
        if (intent.hasExtra("max")) {
            mViewModel.max = intent.getIntExtra("max", 20)
        }
        mViewModel.isCollection = intent.getBooleanExtra("collection", false)
        mViewModel.type = intent.getIntExtra("type", 0)
        if (intent.hasExtra("filter")) {
            mViewModel.filter = intent.getStringExtra("filter")
        }
        // Type 4 carries a target session: an id plus a session type parsed from a string, with an
        // empty string used when that extra is null. Every other type reads msgType and an
        // optional SendType instead.
        if (mViewModel.type == 4) {
            mViewModel.sessionId = intent.getStringExtra("sessionId")
            if (intent.hasExtra("sessionType")) {
                mViewModel.sessionType =
                    SessionTypeEnum.typeOfValue(intent.getStringExtra("sessionType") ?: "")
            }
        } else {
            mViewModel.msgType = intent.getIntExtra("msgType", 0)
            if (intent.hasExtra("massType")) {
                mViewModel.massType = intent.getSerializableExtra("massType") as SendType
            }
        }

        // The selection strip scrolls horizontally and shows one avatar per chosen group.
        val gridLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectRecyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = mSelectAdapter
        }
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        // Type 1 hides the strip and offers Send, with a title picked by msgType. Types 2, 4 and 5
        // use the fixed pick-group title and hide the strip, and only 4 and 5 get Finish. Any
        // other type is the plain group list, whose right button creates a group.
        if (mViewModel.type == 1) {
            if (mViewModel.msgType == 1) {
                toolBarOptions.titleString = getString(R.string.give_coupon_tilte)
            } else {
                toolBarOptions.titleString = getString(R.string.chat_ico_item2)
            }
            binding?.selectLayout?.gone()
            toolBarOptions.rightString = getString(R.string.send)
        } else if (mViewModel.type == 2 || mViewModel.type == 4 || mViewModel.type == 5) {
            toolBarOptions.titleString = "选择群聊"
            binding?.selectLayout?.gone()
            if (mViewModel.type == 4 || mViewModel.type == 5) {
                toolBarOptions.rightString = getString(com.cydario.commonlib.R.string.finish)
            }

        } else {
            toolBarOptions.titleString = getString(R.string.group_title)
            toolBarOptions.rightString = getString(R.string.create_team_title)
        }
        setToolBar(toolBarOptions)
        // Type 5 builds its tabs at once with counts of zero, which initTabLayout leaves out of
        // the labels for that type. Other types wait for groupCount's result in uiState.
        if (mViewModel.type == 5) {
            initTabLayout(arrayListOf(0, 0, 0))
        } else {
            mViewModel.groupCount()
        }
    }

    override fun createObserver() {
        // With msgType 1 only one group can be chosen, so the list is replaced. Otherwise the
        // event's isSelect flag adds or removes the group, skipping duplicates. Only adds post the
        // new size, and that post is what triggers the limit check below.
        LiveEventBus.get("SELECT_GROUP_EVENT", Group::class.java).observe(this) {
            if (mViewModel.msgType == 1) {
                mViewModel.selectData.clear()
                mViewModel.selectData.add(it!!)
            } else if (it.isSelect && !mViewModel.selectData.contains(it)) {
                mViewModel.selectData.add(it)
                mViewModel.changeSelectData.value = mViewModel.selectData.size
            } else if (!it.isSelect && mViewModel.selectData.contains(it)) {
                mViewModel.selectData.remove(it)
            }
        }
        // Leaving a group changes the counts, so they are fetched again and the tabs rebuilt.
        LiveEventBus.get("team_exit_notice", String::class.java).observe(this) {
            mViewModel.groupCount()
        }
        mViewModel.apply {
            changeSelectData.observe(this@GroupListActivity) {
                // Each add posts once, so when the size passes the limit, the extra item is the
                // one at index forwardMaxCount. For example, with a limit of 9, the tenth pick
                // makes the size 10, and after the dialog index 9 is unflagged and dropped.
                if (mViewModel.selectData.size > UIKitImpl.forwardMaxCount) {
                    this@GroupListActivity.showMessageDialog(
                        this@GroupListActivity.getString(
                            R.string.select_forward_max,
                            UIKitImpl.forwardMaxCount
                        ),
                        this@GroupListActivity.getString(R.string.mine_konw),
                        false,
                        null
                    )
                    mViewModel.selectData[UIKitImpl.forwardMaxCount].isSelect = false
                    mViewModel.selectData.removeAt(UIKitImpl.forwardMaxCount)
                }
                mSelectAdapter.notifyDataSetChanged()
            }
            uiState.observe(this@GroupListActivity) {
                // Missing count keys become 0. For example, a result holding only
                // establishGroupCount 3 yields [3, 0, 0], and the tab labels then end in (3), (0)
                // and (0).
                it.groupCount?.let { model ->
                    val establishGroupCount =
                        if (model.has("establishGroupCount")) model["establishGroupCount"].asInt else 0
                    val manageGroupCount =
                        if (model.has("manageGroupCount")) model["manageGroupCount"].asInt else 0
                    val joinGroupCount =
                        if (model.has("joinGroupCount")) model["joinGroupCount"].asInt else 0
                    initTabLayout(
                        arrayListOf(
                            establishGroupCount,
                            manageGroupCount,
                            joinGroupCount
                        )
                    )
                }
                it.showError?.let { errContent ->
                    this@GroupListActivity.toast(errContent)
                }
            }
        }
    }


    override fun onNavigateRightClicked() {
        // In a picking mode the ViewModel finishes with the current selection. Otherwise the
        // button starts group creation by picking up to 100 friends.
        if (mViewModel.isShowCheck()) {
            mViewModel.selectFinish(this@GroupListActivity)
        } else {
            val option = FriendOption().apply {
                type = 1
                max = 100
                title = getString(R.string.create_team_title)
            }
            val params = arrayListOf<Pair<String, Any?>>("model" to option)
            val intent = Intent(this, SelectFriendActivity::class.java)
            // put each extra with the overload matching its runtime type
            for ((key, value) in params) {
                // Branches are tried in order, so String wins over CharSequence, and a value that
                // is both Serializable and Parcelable goes in as Serializable. A value that
                // matches no branch, including null, is not put at all.
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Posts go through the shared main-thread handler from HandlerPoster rather than a handler
     * owned by the activity.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(r: Runnable) = postDelayed(r, 0)

    /**
     * The activity itself is passed as the token object, and the Long argument is passed on as the
     * uptime at which the runnable runs.
     */
    override fun postAtTime(r: Runnable, token: Long) =
        HandlerPoster.mainHandler.postAtTime(r, this, token)

    /**
     * Called again on each count update, so existing tabs are removed first and a fresh adapter
     * and mediator replace the old ones. arr must hold a count for every tab title; both callers
     * pass three.
     */
    private fun initTabLayout(arr: ArrayList<Int>) {
        binding?.tabLayout?.removeAllTabs()
        val tabTitles =
            mutableListOf("我创建的群聊", "我管理的群聊")
        // Types below 2 and type 5 get a third tab for joined groups. Other types show only two
        // tabs and switch to fixed mode so the tabs share the width.
        if (mViewModel.type < 2 || mViewModel.type == 5
        ) {
            tabTitles.add("我加入的群聊")
            if (mViewModel.type == 5) {
                binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
            }
        } else binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        binding?.viewPager?.apply {
            isUserInputEnabled = true
            adapter = object : FragmentStateAdapter(this@GroupListActivity) {
                override fun getItemCount(): Int = tabTitles.size
                override fun createFragment(position: Int): Fragment {
                    val model = GroupRecyclerFragment()
                    // Each page gets the picking parameters plus its own count, and a role of 1, 2
                    // or 3 taken from its position.
                    model.arguments = Bundle().apply {
                        putInt("type", mViewModel.type)
                        putInt("msgType", mViewModel.msgType)
                        putInt("max", mViewModel.max)
                        putString("filter", mViewModel.filter)
                        putInt("count", arr[position])
                        putInt(
                            "role", when (position) {
                                0 -> 1 //我创建的
                                1 -> 2 //我管理的
                                else -> 3//我加入的
                            }
                        )
                    }
                    return model
                }
            }
            // attach creates the tabs from the adapter, so the custom views below must be set
            // after this call. Auto-refresh is on, and page switches from tab clicks do not smooth
            // scroll.
            TabLayoutMediator(
                binding?.tabLayout!!,
                this,
                true,
                false
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
        // The first tab starts selected, so only it gets the theme color here; the listener below
        // handles colors after that. Type 5 labels leave out the count.
        tabTitles.forEachIndexed { index, its ->
            val title =
                binding?.tabLayout?.getTabAt(index)
            title?.setCustomView(com.cydario.commonlib.R.layout.coomon_item_them_tab_layout)
            title?.customView?.findViewById<TextView>(R.id.tabName)?.let {
                if (index == 0) it.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                if (mViewModel.type != 5) {
                    it.text = "$its${"(" + arr[index] + ")"}"
                } else {
                    it.text = "$its"
                }

            }
        }
        binding?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Switching tabs clears the selection and posts 0, which makes the changeSelectData
            // observer redraw the now empty strip.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    mViewModel.apply {
                        selectData.clear()
                        changeSelectData.value = 0
                    }
                    val tabName = it.customView?.findViewById<TextView>(R.id.tabName)
                    tabName?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabName = tab?.customView?.findViewById<TextView>(R.id.tabName)
                tabName?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                if (tab != null) {
                    // FragmentStateAdapter tags its fragments "f" plus the item id, which equals
                    // the position under the default getItemId. This lookup therefore finds the
                    // page being left and refreshes its list.
                    val f = supportFragmentManager.findFragmentByTag("f${tab.position}")
                    (f as? GroupRecyclerFragment)?.notifyDataSetChanged()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }
}
