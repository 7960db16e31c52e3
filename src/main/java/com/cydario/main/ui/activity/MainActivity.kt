package com.cydario.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.fragment.BaseFragment
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.commonlib.widget.code.widget.showSlider
import com.cydario.main.R
import com.cydario.main.databinding.ActivityMainBinding
import com.cydario.main.ui.fragment.FindFragment
import com.cydario.main.ui.fragment.FriendsFragment
import com.cydario.main.ui.fragment.HomeFragment
import com.cydario.main.ui.fragment.MineFragment
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.viewmodel.main.MainViewModel

/**
 * 首页：消息、通讯录、发现、我的四个标签页。
 * Extra "pageIndex" picks the tab to show (0 when absent); "isSlider" opens the slider check.
 */
@Route(path = "/main/Home")
class MainActivity : BaseDbActivity<MainViewModel, ActivityMainBinding>() {

    private val tabTags = arrayOf("home", "friends", "find", "mine")
    private var currentIndex = -1

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onBindViewModel(binding: ActivityMainBinding) {
    }

    private fun tabs(): Array<CheckBox> = arrayOf(db.rbTab1, db.rbTab2, db.rbTab3, db.rbTab4)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        tabs().forEachIndexed { index, tab ->
            tab.setOnClickListener { showTab(index) }
        }
        showTab(intent.getIntExtra("pageIndex", 0))
        SkinStyle.setMainSkin(this, db)
        mViewModel.init(this)
        mViewModel.syncData()
        checkSlider(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra("pageIndex")) showTab(intent.getIntExtra("pageIndex", 0))
        checkSlider(intent)
    }

    override fun createObserver() {
        "update_skin_succ".observeBus(this) {
            SkinStyle.setMainSkin(this, db)
        }
        // A friendship made on either side (an accepted request, the IM's friend notice): the
        // friend list is synced into the local store that the contacts tab and the search read.
        LiveEventBus.get<String>("UPDATE_FRIEND_LIST").observe(this) { mViewModel.queryFriends() }
    }

    private fun checkSlider(intent: Intent) {
        if (intent.getBooleanExtra("isSlider", false)) {
            intent.removeExtra("isSlider")
            showSlider()
        }
    }

    private fun newTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> FriendsFragment()
        2 -> FindFragment()
        else -> MineFragment()
    }

    /**
     * Shows the tab's fragment (made on first use, kept afterwards) and checks only its box.
     */
    fun showTab(index: Int) {
        val target = index.coerceIn(0, tabTags.size - 1)
        tabs().forEachIndexed { i, tab -> tab.isChecked = i == target }
        if (target == currentIndex) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { transaction.hide(it) }
        val shown = fm.findFragmentByTag(tabTags[target])
        if (shown == null) {
            transaction.add(R.id.pager, newTab(target), tabTags[target])
        } else {
            transaction.show(shown)
        }
        transaction.commitNowAllowingStateLoss()
        currentIndex = target
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tab on screen sees every touch first (the chat list closes its open swipe menus).
        (supportFragmentManager.findFragmentByTag(tabTags[currentIndex.coerceAtLeast(0)]) as? BaseFragment<*>)
            ?.takeIf { it.isVisible }?.touchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Back leaves the app in the background instead of closing the home screen.
        moveTaskToBack(true)
    }
}
