/*
 * Shows the user's chat groupings as a two-level list inside a parent fragment, using the parent's
 * HomeViewModel so the grouping data is shared with it. Whenever that data changes, the adapter's
 * whole list is replaced. A skin-change bus event forces a full rebind so rows pick up new
 * styling. Handler posts go to HandlerPoster.mainHandler, and timed posts carry this fragment as
 * their token. When the list is empty, a prompt is shown whose button opens ChatGroupingActivity.
 */
package com.cydario.main.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.business.viewmodel.getVbVmClazz
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.main.databinding.EmptyGroupingChatLayoutBinding
import com.cydario.main.databinding.FragmentConversationBinding
import com.cydario.main.ui.activity.grouping.ChatGroupingActivity
import com.cydario.main.ui.viewmodel.main.HomeViewModel
import app.common2.HandlerPoster

@Suppress("DEPRECATION")
class CustomGroupingFragment : BaseVBFragment<FragmentConversationBinding, HomeViewModel>() {

    private val adapter: GroupingNodeAdapter by lazy { GroupingNodeAdapter() }

    override fun viewBinding(): FragmentConversationBinding = FragmentConversationBinding.inflate(layoutInflater)

    /**
     * Both observers are tied to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    override fun createObserver() {
        "update_skin_succ".observeBus(this) {
            adapter.notifyDataSetChanged()
        }

        // Each emission replaces the adapter's whole list rather than merging into it.
        mViewModel.groupingData.observe(this) {
            adapter.setList(it)
        }
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * Passing this fragment as the token lets callbacks be matched to it later; uptimeMillis is on
     * the uptime clock, not wall time.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * The provider is scoped to requireParentFragment(), so this throws if the fragment is not
     * hosted inside another fragment.
     */
    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(requireParentFragment()).get(getVbVmClazz(this))
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.recyclerView.apply {
            layoutManager = wrapContentLinearLayoutManager
            setHasFixedSize(true)
            itemAnimator = null
            setItemViewCacheSize(20)
            adapter = this@CustomGroupingFragment.adapter
        }
        // Set after the manager is attached to the RecyclerView, together with the fixed size set
        // above.
        wrapContentLinearLayoutManager.isAutoMeasureEnabled = false

        val emptyView = EmptyGroupingChatLayoutBinding.inflate(layoutInflater)
        adapter.setEmptyView(emptyView.root)

        // activity?.let skips the launch if the fragment has already been detached when the click
        // arrives.
        emptyView.tvCreate.doClick {
            activity?.let { fragmentActivity ->
                startActivity(Intent(fragmentActivity, ChatGroupingActivity::class.java))
            }
        }

        // Fills the list at once from any value already held; if the value is null, the empty view
        // stays until the observer delivers.
        mViewModel.groupingData.value?.let {
            adapter.setList(it)
        }

    }
}
