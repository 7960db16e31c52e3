/*
 * Lets a user pick up to three labels for a chat group, from seven preset grids plus custom labels
 * typed into a popup. On binding, the group is looked up by the id in the intent extra "account"
 * on a background coroutine. Back on the main thread, its stored labels are split into selectData
 * (those found in a preset grid) and customData (all others). Both lists live in the view model
 * and are shared by every grid adapter, the custom adapter and the counter. Each change to them is
 * followed by updateLabelView so all views redraw from the same state.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.GroupManager
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.AddLabelPopup
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySetTeamLableBinding
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The activity owns only the view setup; selectData, customData, labelData and the edit adapter
 * are read from and written to the view model.
 */
class SetTeamLableActivity : BaseDbActivity<EditTeamViewModel, ActivitySetTeamLableBinding>() {
    /**空布局*/
    internal var emptyView: View? = null
    /**自定义标签*/
    private var adapterLable: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Seven fixed preset lists, one per grid. initRecylerView also copies their items into
     * labelData, which later decides whether a stored label counts as preset or custom.
     */
    internal val listData1 = mutableListOf(
        "\u95f2\u804a", "\u6269\u5217", "\u6821\u56ed", "\u8bedC", "\u72fc\u4eba\u6740",
        "\u5e7d\u9ed8", "\u804a\u5929\u4ea4\u6d41", "\u540c\u597d\u4ea4\u6d41"
    )
    internal val listData2 = mutableListOf(
        "\u8bfb\u4e66", "\u52a8\u6f2b", "\u97f3\u4e50", "\u821e\u8e48", "\u6444\u5f71",
        "\u4e0b\u68cb", "\u7ed8\u753b", "\u505a\u996d"
    )
    internal val listData3 = mutableListOf(
        "\u738b\u8005\u8363\u8000", "\u548c\u5e73\u7cbe\u82f1", "\u82f1\u96c4\u8054\u76df", "QQ\u98de\u8f66",
        "\u9b54\u517d\u4e16\u754c", "\u7a7f\u8d8a\u706b\u7ebf", "\u9634\u9633\u5e08"
    )
    internal val listData4 = mutableListOf(
        "\u5065\u8eab", "\u8dd1\u6b65", "\u7bee\u7403", "\u8db3\u7403", "\u7f51\u7403",
        "\u722c\u5c71", "\u6ed1\u96ea", "\u8e66\u6781"
    )
    internal val listData5 = mutableListOf(
        "\u5fc3\u7406\u5b66", "\u8003\u7814", "\u6258\u798f", "\u96c5\u601d", "\u804c\u4e1a\u8ba4\u8bc1",
        "\u63a8\u7406", "\u6f2b\u753b", "\u60ac\u7591"
    )
    internal val listData6 = mutableListOf(
        "\u5efa\u7b51\u5e08", "\u7a0b\u5e8f\u5458", "\u623f\u5730\u4ea7", "\u8001\u5e08", "\u81ea\u5a92\u4f53",
        "\u533b\u751f", "\u521b\u4e1a\u8005", "\u8bbe\u8ba1\u5e08"
    )
    internal val listData7 = mutableListOf(
        "\u5b66\u751f", "\u7f8e\u98df", "\u77e5\u8bc6\u79d1\u666e", "\u6253\u5047", "\u9632\u9a97",
        "\u70ed\u7231\u6d77\u9e25", "\u884c\u4e1a\u5185\u5e55", "\u6bb5\u5b50"
    )

    /**
     * Handler work for this screen goes through the shared main-thread handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A plain post is turned into a delayed post with zero delay.
     */
    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    /**
     * The activity is passed as the token, so runnables posted this way can be removed together
     * with Handler.removeCallbacksAndMessages(this).
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun onBindViewModel(binding: ActivitySetTeamLableBinding) {
        binding.setViewModel(mViewModel)
        // A missing extra becomes an empty id, which is still passed to the group lookup.
        val groupId = intent.getStringExtra("account") ?: ""
        runInLifeCycleIO {
            // The group lookup runs on the IO dispatcher; all view work below is switched back to
            // the main thread.
            mViewModel.team = GroupManager.getInstance().getByGroupId(groupId)
            withContext(Dispatchers.Main){
                // These calls must run before the stored labels are sorted below, because they
                // fill labelData, which that sorting checks against.
                initRecylerView(binding.mRecyclerView1, listData1)
                initRecylerView(binding.mRecyclerView2, listData2)
                initRecylerView(binding.mRecyclerView3, listData3)
                initRecylerView(binding.mRecyclerView4, listData4)
                initRecylerView(binding.mRecyclerView5, listData5)
                initRecylerView(binding.mRecyclerView6, listData6)
                initRecylerView(binding.mRecyclerView7, listData7)
                emptyView = layoutInflater.inflate(R.layout.layout_empty_view_lable, binding.mRecyclerViewLable, false)
                emptyView?.setOnClickListener { mViewModel.isAddLayout.value = View.VISIBLE }
                // Both lists are emptied first so they hold only the labels read from the group
                // here.
                mViewModel.customData.clear()
                mViewModel.selectData.clear()

                // With stored labels, the right toolbar button gets its edit text and the empty
                // view is dropped. With none, the button text is cleared and the add layout is
                // hidden.
                if (mViewModel.team?.labels != null && mViewModel.team?.labels?.isNotEmpty() == true) {
                    setRightContent("编辑")
                    adapterLable?.removeEmptyView()
                } else {
                    emptyView?.visible()
                    setRightContent("")
                    mViewModel.isAddLayout.value = View.GONE
                }

                mViewModel.team?.labels?.let { it ->
                    it.forEach {
                        // Labels that are blank after trimming are skipped.
                        if (it?.trim().isEmptyBase()) {
                        } else {
                            // A label equal to a preset item is marked selected in its grid; any
                            // other text goes to the custom list. For example, a label matching
                            // the first item of listData1 lands in selectData, while a typed word
                            // lands in customData.
                            if (mViewModel.labelData.contains(it)) {
                                mViewModel.selectData.add(it!!)
                            } else {
                                mViewModel.customData.add(it!!)
                            }
                        }
                    }
                }
                adapterLable!!.setEmptyView(emptyView!!)
                // The counter and the lists show the loaded labels.
                updateLabelView()

            }
        }
        // The adapter is built directly on mViewModel.customData, so adding to or removing from
        // that list and then notifying is enough to redraw it.
        adapterLable = object :
            BaseQuickAdapter<String, BaseViewHolder>(com.cydario.commonlib.R.layout.me_item_label_cos_layout,mViewModel.customData){
            init {
                // Clicks on the delete icon and the add-label view are routed to the child click
                // listener below.
                addChildClickViewIds(com.cydario.commonlib.R.id.ivDelete, com.cydario.commonlib.R.id.tvAddLabel)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                val tvLabel = holder.getView<TextView>(com.cydario.commonlib.R.id.tvLabel)
                tvLabel.text = item
            }

        }
        binding.mRecyclerViewLable.adapter = adapterLable
        // The position given here is used as an index into customData.
        adapterLable?.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.cydario.commonlib.R.id.ivDelete) {
                mViewModel.customData.removeAt(position)
                updateLabelView()
            }else if (view.id == com.cydario.commonlib.R.id.tvAddLabel){
                // The limit is checked before the popup opens. For example, 2 selected plus 1
                // custom gives 3, so the add is refused.
                if (mViewModel.selectData.size + mViewModel.customData.size >= 3) {
                    toast("标签不能超过3个")
                } else {
                    // The popup reports the typed text through onSelectItem, which rejects
                    // duplicates before adding.
                    val className = AddLabelPopup(
                        this@SetTeamLableActivity,
                        object : ISelectItemCallBack<String> {
                            override fun onSelectItem(label: String) {
                                // The team's stored labels are checked first; a trimmed match
                                // shows a toast and returns from onSelectItem, because forEach is
                                // inline.
                                val labels = mViewModel.team!!.labels

                                labels.forEach {
                                    // The trim drops leading and trailing characters with a code
                                    // up to and including space. For example, "  abc\t" becomes
                                    // "abc" before comparing.
                                    if (label!!.trim { it <= ' ' } == it) {
                                        toast("已添加过标签")
                                        return
                                    }
                                }
                                if (mViewModel.selectData.contains(label?.trim { it <= ' ' })) {
                                    mViewModel.selectData.remove(label?.trim { it <= ' ' })
                                    toast("已添加过标签")
                                    return
                                } else {
                                    // Only text that is in neither the stored, selected nor custom
                                    // labels is added, trimmed, to customData.
                                    if (mViewModel.customData.contains(label?.trim { it <= ' ' })) {
                                        toast("已添加过标签")
                                        return
                                    } else {
                                        label?.let {
                                            mViewModel.customData.add(label.trim {
                                                it <= ' '
                                            })
                                        }
                                    }
                                }
                                // Runs only when no duplicate check returned early.
                                updateLabelView()
                            }

                        }
                    ).apply {
                        popupInfo = PopupInfo().apply {
                            a = true
                            b = true
                            c = true
                            d = false
                            e = null
                            f = null
                            g = null
                            k = false
                            l = true
                            m = null
                            n = true
                            q = true
                            r = true
                            s = true
                            t = false
                            u = false
                            v = false
                            w = -1
                            x = false
                        }
                    }
                    className.show()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_set_team_lable

    /**
     * The toolbar is set up here with its title only.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        //顶部导航栏
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "群标签"
        setToolBar(toolBarOptions)
    }

    /**
     * The right toolbar button switches the view model's label adapter into edit mode, redraws it
     * and shows the add layout.
     */
    override fun onNavigateRightClicked() {
        mViewModel.lableAdapter.isEdit = true
        mViewModel.lableAdapter.notifyDataSetChanged()
        mViewModel.isAddLayout.value = View.VISIBLE
    }

    /**
     * The UI state drives the loading dialog, the end of a save and error toasts.
     */
    override fun createObserver() {
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) showLoading()

            // After a group save, the toolbar is updated from the team's label field and the
            // screen is closed.
            if (uiModel.setUpGroup) {
                dismissLoading()
                if (mViewModel.team?.label?.trim().isEmptyBase()) {
                    emptyView?.visible()
                    setRightContent("")
                    mViewModel.isAddLayout.value = View.GONE
                } else {
                    setRightContent("编辑")
                }
                mViewModel.lableAdapter
                finish()

            }

            // Any error message dismisses the loading dialog and is shown as a toast.
            uiModel.showError?.run {
                dismissLoading()
                toast(this)
            }
        }
    }

    /**
     * 更新标签数据
     */
    fun updateLabelView() {
        // Every adapter is redrawn because grid item colours read selectData and the custom list
        // reads customData, and either list may have just changed.
        mViewModel.lableAdapter.notifyDataSetChanged()
        adapterLable?.notifyDataSetChanged()
        db.mRecyclerView1.adapter?.notifyDataSetChanged()
        db.mRecyclerView2.adapter?.notifyDataSetChanged()
        db.mRecyclerView3.adapter?.notifyDataSetChanged()
        db.mRecyclerView4.adapter?.notifyDataSetChanged()
        db.mRecyclerView5.adapter?.notifyDataSetChanged()
        db.mRecyclerView6.adapter?.notifyDataSetChanged()
        db.mRecyclerView7.adapter?.notifyDataSetChanged()
        // The custom label list is hidden while it has no entries and no empty view to show.
        db.mRecyclerViewLable.setKtxVisible(mViewModel.customData.isNotEmpty() || emptyView != null)
        // The counter uses the same sum as the limit check. For example, 1 selected and 2 custom
        // shows "(3/3)".
        db.tvLabelCount.text = "(" + (mViewModel.selectData.size + mViewModel.customData.size) + "/3)"
    }

    /**
     * Sets up one preset grid; called once for each of the seven lists.
     */
    fun initRecylerView(mRecyclerView1: RecyclerView, listData1: MutableList<String>) {
        // every preset label, so the group's labels can be told apart from typed ones
        mViewModel.labelData.addAll(listData1)
        // Four items per row, with 8dp spacing drawn in a transparent colour.
        mRecyclerView1.layoutManager = GridLayoutManager(this, 4)
        mRecyclerView1.addItemDecoration(
            GridItemDecoration(
                dip2px(8f),
                dip2px(8f), getKtxColor(com.cydario.baselib.R.color.transparent),false
            )
        )
        mRecyclerView1.adapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.team_item_select_lables, listData1) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val tvTitle = holder.itemView as TextView
                tvTitle.text = item
                // Selected items use the theme colour and a highlight background; others use grey
                // text and the default background.
                if (mViewModel.selectData.contains(item)) {
                    tvTitle.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    tvTitle.setBackgroundResource(com.cydario.commonlib.R.drawable.find_label_bg5)
                } else {
                    tvTitle.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_666666))
                    tvTitle.setBackgroundResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_8)
                }
                // A tap toggles the item. The limit applies only when adding: with 3 labels in
                // total a new pick is refused with a toast, while tapping an already selected item
                // always removes it, leaving 2.
                tvTitle.setOnClickListener {
                    if (!mViewModel.selectData.contains(item)) {
                        if (mViewModel.selectData.size + mViewModel.customData.size >= 3) {
                            toast("标签不能超过3个")
                            return@setOnClickListener
                        }
                        mViewModel.selectData.add(item)
                    } else {
                        mViewModel.selectData.remove(item)
                    }
                    // This grid is redrawn first, then updateLabelView refreshes the counter and
                    // the other lists.
                    notifyDataSetChanged()
                    updateLabelView()
                }
            }
        }
    }
}
