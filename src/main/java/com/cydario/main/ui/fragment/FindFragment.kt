/*
 * Shows a list of entries in a RecyclerView, loaded from ManagerFindActivity.getItems, with a tip
 * row whose visibility follows the view model's ban-user result. FindAdapter is built over the
 * same list, so the fragment updates that list in place and then calls notifyDataSetChanged.
 * onViewCreated fills the list and wires clicks; lazyLoadData refreshes the adapter and listens
 * for a guide event. createObserver reacts to settings, skin and ui-state changes.
 */
package com.cydario.main.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.model.ItemVo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.ext.bannedRotation
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setVisible
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.main.R
import com.cydario.main.databinding.EmptyFindLayoutBinding
import com.cydario.main.databinding.FragmentFindLayoutBinding
import com.cydario.main.model.GuidePageVo
import com.cydario.main.ui.activity.find.BanUserListActivity
import com.cydario.main.ui.activity.find.ManagerFindActivity
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.main.utils.startGuidePage

class FindFragment : BaseVBFragment<FragmentFindLayoutBinding, FindViewModel>() {
    internal var guideItemView: View? = null
    internal var isGuide = false
    /**
     * The adapter holds this same list instance, so in-place edits here show up once the adapter
     * is notified.
     */
    internal val list = arrayListOf<ItemVo>()
    /**
     * Inflated once, on first use; setEmptyView and setSkin share this single empty view.
     */
    private val empty by lazy {
        EmptyFindLayoutBinding.inflate(layoutInflater)
    }
    internal val adapter = FindAdapter(this, R.layout.main_item_find_item_layout, list)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        arguments?.let {
            isGuide = it.getBoolean("isGuide", false)
        }
        // Clearing first stops a recreated view from appending a second copy of the items.
        list.clear()
        list.addAll(ManagerFindActivity.getItems(requireContext()))
        // When the flag is set, the ban-user request's result later drives the tip through the
        // uiState observer; otherwise the tip is hidden here.
        bannedRotation.let {
            if (it) {
                mViewModel.getBanUser()
            } else {
                vb.findTip.gone()
            }
        }
        vb.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setOnItemClickListener { _, view, position ->
            val itemVo = list[position]
            itemVo.onClick?.invoke(view)
            // Any item click resets the count on the entry whose index is 1.
            updateCount(0)
        }
        adapter.setEmptyView(empty.root)
        empty.tvSetting.setOnClickDelayedListener {
            startActivity(android.content.Intent(requireContext(), ManagerFindActivity::class.java))
        }
        vb.mRecyclerView.adapter = adapter
        vb.findTip.setOnClickDelayedListener {
            startActivity(android.content.Intent(requireContext(), BanUserListActivity::class.java))
        }
        vb.ivSet.setOnClickDelayedListener {
            startActivity(android.content.Intent(requireContext(), ManagerFindActivity::class.java))
        }
        setSkin()
        mViewModel.findSettings()
    }

    private fun setSkin() {
        SkinStyle.setMainFindSkin(vb, empty)
    }

    override fun viewBinding(): FragmentFindLayoutBinding {
        return FragmentFindLayoutBinding.inflate(layoutInflater)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // Posting with zero delay goes through postDelayed instead of calling the handler
        // directly.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this as the token ties the runnable to the fragment, so the handler can remove
        // it by token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun lazyLoadData() {
        adapter.notifyDataSetChanged()
        LiveEventBus.get("NEW_GUIDE_EVENT", Int::class.java).observe(
            this
        ) {
            // The guide shows at most once, because showNewGuide clears isGuide before starting.
            if (isGuide && guideItemView != null) {
                showNewGuide(3, guideItemView!!, R.layout.view_guide_simple5)
            }
        }
    }

    internal fun showNewGuide(
        index: Int,
        view: View,
        layoutId: Int,
        padding: Int = 0
    ) {
        isGuide = false
        // This local list shadows the item list field and holds only the single guide page.
        val list = arrayListOf(GuidePageVo(view, layoutId, padding = padding))
        startGuidePage(
            this,
            index,
            list,
            null
        )

    }

    fun updateCount(count: Int) {
        updateTrendsCount(count)
    }

    private fun updateTrendsCount(num: Int) {
        // Only the first item with index 1 changes; if none matches, nothing is notified. For
        // example, updateCount(0) sets its num to 0.
        list.find { it.index == 1 }?.run {
            this.num = num
            adapter.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        LiveEventBus.get("update_find_item", String::class.java).observe(this) {
            mViewModel.findSettings()
        }
        "update_skin_succ".observeBus(this) {
            setSkin()
            adapter.notifyDataSetChanged()
        }
        mViewModel.uiState.observe(this) {
            // A null result leaves the tip as it was; an empty list hides it and a non-empty one
            // shows it.
            it.getBanUser?.let { banUser ->
                vb.findTip.setVisible(banUser.isNotEmpty())
            }
        }
    }
}
