/*
 * Shows a collection list split into eight swipeable tabs, each a CollectFragment filtered by a
 * "type" argument. The title-bar action toggles an edit mode, which is passed only to the page on
 * screen at that moment. The search box broadcasts its query on the "COLLECT_SEARCHT_EVENT"
 * LiveEventBus channel rather than calling the pages directly. Posted runnables run on the shared
 * main handler.
 */
package com.cydario.me.ui.activity.collect

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.velretia.socket.uikit.enums.CollectType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.me.R
import com.cydario.me.databinding.ActivityCollectLayoutBinding

@Route(path = "/mine/Collect")
class CollectActivity : BaseTitleActivity<ActivityCollectLayoutBinding, BaseViewModel>() {

    /**
     * Edit mode is held once for the whole activity, but it is applied only to the page showing
     * when it is toggled.
     */
    private var isEdit = false

    private val tabTitles: MutableList<String> = mutableListOf(
        "全部",
        "文本",
        "图片",
        "语音",
        "视频",
        "文件",
        "位置",
        "动态"
    )

    /**
     * Relies on FragmentStateAdapter tagging pages "f" plus the item id, which is the position
     * here. Returns null when that page has not been created or is not a CollectFragment.
     */
    private fun getCurrFragment(): CollectFragment? {
        return supportFragmentManager.findFragmentByTag("f" + vt.mViewPager.currentItem).let {
            if (it is CollectFragment) it else null
        }
    }

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    /**
     * Each tap flips the mode and then swaps the right button between a cancel label and the list
     * icon. Pages that are off screen at that moment keep their previous mode.
     */
    override fun onRightClickListener(view: View) {
        isEdit = !isEdit
        getCurrFragment()?.run {
            changeEdit(isEdit)
        }
        if (isEdit) {
            setRightActionBar(label = "取消")
        } else {
            setRightActionBar(R.mipmap.coll_list_icon)
        }
    }

    override fun viewBindingContent(): ActivityCollectLayoutBinding {
        return ActivityCollectLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.mine_collect))
        setRightActionBar(R.mipmap.coll_list_icon)

        vt.mViewPager.isUserInputEnabled = true
        vt.mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return CollectFragment().apply {
                    // Every page starts from the activity's intent extras, so any extras the
                    // caller passed reach each page along with "type".
                    arguments = (intent.extras ?: Bundle()).apply {
                        // Positions 1 to 7 map to CollectType values in tab order, so position 4
                        // gets VIDEO.type. Position 0, the first tab, gets -1.
                        when (position) {
                            1 -> {
                                putInt("type", CollectType.TEXT.type)
                            }
                            2 -> {
                                putInt("type", CollectType.IMAGE.type)
                            }
                            3 -> {
                                putInt("type", CollectType.AUDIO.type)
                            }
                            4 -> {
                                putInt("type", CollectType.VIDEO.type)
                            }
                            5 -> {
                                putInt("type", CollectType.FILE.type)
                            }
                            6 -> {
                                putInt("type", CollectType.LOCATION.type)
                            }
                            7 -> {
                                putInt("type", CollectType.TRENDS.type)
                            }
                            else -> {
                                putInt("type", -1)
                            }
                        }
                    }
                }
            }
        }

        TabLayoutMediator(vt.mTabLayout, vt.mViewPager, true, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        vt.etSearch.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the box, or leaving only whitespace in it, resets the query and
                    // broadcasts an empty string rather than the whitespace.
                    if (s.toString().isBlank()) {
                        words = ""
                        LiveEventBus.get<String>("COLLECT_SEARCHT_EVENT").post(words)
                    }
                }
            })
            // The query is sent only on the keyboard search action. Returning false leaves the
            // action to the default handling as well.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    words = text.toString()
                    LiveEventBus.get<String>("COLLECT_SEARCHT_EVENT").post(words)
                }
                false
            }
        }
    }

    /**
     * Holds the last query sent. It is declared after onViewCreated but initialised at
     * construction, so it is ready before any listener fires.
     */
    private var words = ""

    /**
     * There is no view model state to observe here.
     */
    override fun createObserver() {}

    /**
     * post is routed through postDelayed with a zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Posts on the shared main handler with this activity as the token, so these runnables can be
     * removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

}
