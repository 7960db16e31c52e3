/*
 * Shows a paged list of trend posts whose layout, data source and click behaviour depend on the
 * integer "type" argument. buildViews and initAdapter set up the RecyclerView. loadData asks
 * TrendsViewModel for data, and results come back through the uiState observer in createObserver,
 * which submits pages, shows toasts and dialogs, and can switch the layout. The click handlers
 * record clickModel and clickPosition, and later LiveEventBus events act on that last-clicked item
 * to remove it or bump its comment count. A private Fragment extension at the end builds an Intent
 * by putting each extra according to its runtime type.
 */
package com.cydario.main.ui.activity.trends.fragment

import org.jetbrains.anko.startActivity
import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.baselib.R.color
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.ext.getTrendsListSet
import com.cydario.commonlib.helper.ext.putTrendsListSet
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.R.mipmap
import com.cydario.main.databinding.FooterTrendsSelftLayoutBinding
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.activity.trends.FriendsTrendsActivity
import com.cydario.main.ui.activity.trends.TalkDetailActivity
import com.cydario.main.ui.activity.trends.TrendsDetailActivity
import com.cydario.main.ui.activity.trends.adapter.BaseTrendsAdapter
import com.cydario.main.ui.activity.trends.adapter.TrendsAdapter
import com.cydario.main.ui.activity.trends.adapter.TrendsDoubleAdapter
import com.cydario.main.ui.activity.trends.dialog.DoubleLongPopup
import com.cydario.main.ui.view.TrendsLookUserDialog
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import com.cydario.main.utils.DensityUtils
import java.io.Serializable

/**
 * The type values the code branches on: 0 allows a grid layout, 2 and 3 add a subjectId, 4 loads
 * directly without pull-to-refresh, 5 searches by keyWord, and 6 asks for confirmation on item
 * click.
 */
class TrendsFragment : BaseRecyclerFragment<TrendsModel, TrendsViewModel>() {
    private var mAdapter: BaseTrendsAdapter? = null

    /**
     * Read once on first use; it is 0 when there are no arguments or no "type" key.
     */
    private val type by lazy { arguments?.getInt("type", 0) ?: 0 }

    /**
     * Only used by the type 5 paths; when it is empty, searchTrends does nothing and refresh just
     * closes the header.
     */
    private var keyWord: String? = null

    /**
     * Both click handlers set this, and the remove, comment-count and look-user observers read it,
     * so those events always act on whichever item was clicked last.
     */
    private var clickModel: TrendsModel? = null // 临时记录点击的model

    private var clickPosition = -1 // 临时记录点击的item position

    // 列表类型 -1 第一次进入需要请求数据  0 列表 1 图文
    private var listType = -1
    /**
     * Kept in a field so the same instance can be removed when initAdapter switches back from grid
     * to list.
     */
    private var mGridItemDecoration: GridItemDecoration? = null

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Passes the fragment as the token, so its callbacks can be told apart from others on the
     * shared main handler.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * otherId is copied from the arguments before any load. For type 4, refresh is disabled and
     * the first load is issued here, because refresh() is not used to start it; the results arrive
     * later through the uiState observer.
     */
    override fun buildViews() {
        // The safe cast leaves the margin untouched when the params are not
        // LinearLayout.LayoutParams.
        if (requireActivity() is FriendsTrendsActivity) {
            (vb.smartRefreshLayout.layoutParams as? LinearLayout.LayoutParams)?.topMargin = 0
        }
        setLoadMore()
        // containsKey keeps any existing otherId when no "id" argument is passed.
        if (arguments?.containsKey("id") == true) {
            mViewModel.otherId = arguments?.getString("id")
        }
        if (type == 4) {
            (vb.smartRefreshLayout.layoutParams as? LinearLayout.LayoutParams)?.topMargin = 0
        }
        if (type == 4) {
            isEnableRefresh = false
            loadData()
        }
        initAdapter()
    }

    /**
     * Can run several times: from buildViews, from the settings event and from the getTrendsSet
     * result. Each call replaces the layout manager and the adapter. Grid is chosen only for type
     * 0 with listType 1; listType -1, meaning not yet known, gets the list layout.
     */
    private fun initAdapter() {
        if (type == 0 && listType == 1) {
            // 图文
            vb.mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            vb.mRecyclerView.setPadding(dip2px(4), 0, dip2px(4), 0)
            // Created only once and reused, with 4dp spacing horizontally and vertically.
            if (mGridItemDecoration == null) mGridItemDecoration = GridItemDecoration(DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f), color.transparent.getKtxColor(), false)
            vb.mRecyclerView.addItemDecoration(mGridItemDecoration!!)
            mAdapter = TrendsDoubleAdapter()
        } else {
            // 列表
            vb.mRecyclerView.setPadding(0, 0, 0, 0)
            // Undoes grid spacing left over from an earlier grid setup when switching to list.
            if (mGridItemDecoration != null) vb.mRecyclerView.removeItemDecoration(mGridItemDecoration!!)
            vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
            mAdapter = TrendsAdapter(type)
        }
        mAdapter?.let {
            setAdapter(it)
        }
        // Long press is only registered in grid mode.
        if (type == 0 && listType == 1) {
            // 长按事件只在图文情况下有
            setOnItemLongClick { view, positon ->
                // 未附加到上下文时抛出异常
                requireContext()
                val popupInfo = PopupInfo()
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.c = true
                popupInfo.d = false
                popupInfo.e = null
                popupInfo.f = null
                popupInfo.g = null
                popupInfo.k = false
                popupInfo.l = true
                popupInfo.m = null
                popupInfo.n = true
                popupInfo.q = true
                popupInfo.r = true
                popupInfo.s = true
                popupInfo.t = false
                popupInfo.u = false
                popupInfo.v = false
                popupInfo.w = -1
                popupInfo.x = false
                // 以被长按 item 的中心点作为弹窗位置
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                // The popup point is the item's centre in window coordinates; for example, an item
                // at x=100 that is 200px wide gives centerX=200.
                val centerX = view.measuredWidth / 2 + location[0]
                val centerY = view.measuredHeight / 2 + location[1]
                // When both coordinates come out 0, the popup is anchored to the view itself
                // instead of to a point.
                if (centerX == 0 && centerY == 0) {
                    popupInfo.e = view
                } else {
                    popupInfo.g = PointF(centerX * 1.0f, centerY * 1.0f)
                }
                // These assignments override the defaults set above, placing the popup above the
                // item with a scroll-and-fade animation.
                popupInfo.m = PopupPosition.Top
                popupInfo.r = false
                popupInfo.c = true
                popupInfo.f = PopupAnimation.ScrollAlphaFromTop
                val popupView: BasePopupView = DoubleLongPopup(requireContext(), getPositionItem(positon), mViewModel)
                popupView.popupInfo = popupInfo
                popupView.show()
            }
        }
        // For type 6, the view model is only called once the dialog is confirmed; every other type
        // opens the detail page. clickModel is updated either way, even if the dialog is
        // cancelled.
        setOnItemClick {
            clickPosition = it
            val model = getPositionItem(it)
            if (type == 6) {
                requireContext().showMessageDialog("\u786e\u5b9a\u4f7f\u7528\u52a8\u6001\u66dd\u5149\u5361\u66dd\u5149\u8be5\u52a8\u6001\u5417\uff1f\u4f7f\u7528\u540e\u4e0d\u53ef\u64a4\u9500\uff0c\u60a8\u53ef\u5728\u4e2a\u4eba\u4e3b\u9875\uff0c\u627e\u5230\u8be5\u52a8\u6001\uff0c\u5e76\u67e5\u770b\u5176\u5b9e\u65f6\u66dd\u5149\u6b21\u6570\u3002", object : ICustomDialog {
                    override fun confirm() {
                        mViewModel.checkExposureCoupon(requireContext(), model)
                    }

                    override fun cancel() {
                    }
                })
            } else {
                startActivity<TrendsDetailActivity>("id" to model.id)
            }
            clickModel = model
        }
        // Dispatches on the clicked child view's id; each branch works on the item at the given
        // adapter position.
        setOnItemChildClick { view, position ->
            clickPosition = position
            val model = getPositionItem(position)
            when (view.id) {
                R.id.tvCurrency -> {
                    // 打赏
                    if (model.userId == ConfigOptions.loginId) {
                        "不能打赏自己哦".toast()
                        // Returns before clickModel is updated, so a blocked reward leaves the
                        // previous clicked item in place.
                        return@setOnItemChildClick
                    }
                    mViewModel.currency(requireContext(), position, model)
                }

                R.id.tvCollect -> {
                    // 收藏
                    mViewModel.triple(model, position, 1)

                }

                R.id.tvZan -> {
                    mViewModel.triple(model, position, 2)
                }

                R.id.tvComment -> {
                    // 评论 跳去详情
                    startActivity<TrendsDetailActivity>("id" to model.id)
                }

                R.id.ivMore -> {
                    // 弹出更多item
                    if (model.userId == ConfigOptions.loginId) {
                        // The last argument is 1 when the post belongs to the logged-in user and 0
                        // otherwise.
                        mViewModel.showMoreDialog(requireContext(), model, 1)
                    } else {
                        mViewModel.showMoreDialog(requireContext(), model, 0)
                    }
                }

                R.id.ivAvatar -> {
                    // 跳去个人主页
                    startUserInfo(model.userId, 11)
                }

                R.id.tvTalk -> {
                    // 跳去说说详情
                    startActivity<TalkDetailActivity>("id" to model.subjectId)
                }

                R.id.tvAuth -> {
                    // Only lookPurview 2 and 3 query the user list: 2 sends lookType 0 and 3 sends
                    // lookType 1. The answer is shown by the getLookUser observer.
                    if (model.lookPurview == 2 || model.lookPurview == 3) {
                        mViewModel.getLookUser(
                            hashMapOf(
                                "dynamicId" to model.id.toString(),
                                "lookType" to (if (model.lookPurview == 2) 0 else 1).toString(),
                            )
                        )
                    }
                }

                R.id.groupLayout -> {
                    val group = model.dynamicGroupInfo
                    if (group != null) {
                        // A joinGroup of 1 opens the group chat; any other value opens the group
                        // detail page.
                        if (group.joinGroup == 1) {
                            startChat(true, group.id)
                        } else {
                            GroupDetailActivity.start(requireContext(), group.id, 0)
                        }

                    }
                }
            }
            clickModel = model
        }
    }

    /**
     * Null entries are dropped before the dialog gets the list. The type parameter hides the
     * fragment's type field inside this method.
     */
    private fun showLookUserDialog(list: List<User?>, type: Int) {
        // 未附加到上下文时抛出异常
        requireContext()
        val popupInfo = PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.c = true
        popupInfo.d = false
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.k = false
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.n = true
        popupInfo.q = true
        popupInfo.r = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.v = false
        popupInfo.w = -1
        popupInfo.x = false
        val popupView: BasePopupView = TrendsLookUserDialog(requireContext(), list.filterNotNull(), type)
        popupView.popupInfo = popupInfo
        popupView.show()
    }

    /**
     * Hands the user to the current adapter and redraws all rows. It does nothing to the adapter
     * when none exists yet.
     */
    fun updateUserInfo(user: User) {
        mAdapter?.setUser(user)
        notifyDataSetChanged()
    }

    /**
     * Only a RESULT_OK with request code 100 forwards its data; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                100 -> {
                    // @人
                    mViewModel.aitFriend(data)
                }
            }
        }
    }

    /**
     * For type 5 the search runs only when keyWord is non-null, so it runs even for an empty
     * string, unlike searchTrends. For type 0 on first entry, the stored display setting is
     * fetched instead of the list. The getTrendsSet observer then sets listType and calls loadData
     * again.
     */
    override fun loadData() {
        val params = getRequestMap()
        if (type == 5) {
            // 搜索
            keyWord?.let {
                params["search"] = it
                mViewModel.searchTrends(params)
            }
        } else {
            if (type == 2 || type == 3) {
                params.add("subjectId", arguments?.getString("id").toString())
            }
            if (type == 0 && listType == -1) {
                // 第一次进入
                // 用户选择的列表状态
                mViewModel.getTrendsSet()
            } else {
                mViewModel.getSquareDynamicList(type, params)
            }
        }
    }

    override fun createObserver() {
        // 刷新列表
        LiveEventBus.get("UPDATE_TRENDS_LIST", Any::class.java).observe(this) { refresh() }
        // 刷新列表
        LiveEventBus.get("UPDATE_TRENDS_SET_LIST", Any::class.java).observe(this) {
            // 列表类型
            listType = getTrendsListSet()
            initAdapter()
        }
        // 删除列表对应的数据
        LiveEventBus.get("UPDATE_TRENDS_REMOVE_ITEM", Any::class.java).observe(this) {
            // Does nothing when no item has been clicked yet.
            clickModel?.let {
                remove(it)
            }
        }
        // 评论成功 刷新
        LiveEventBus.get("UPDATE_TRENDS_COMMENT_ITEM", Int::class.java).observe(this) { count ->
            // 评论数增加
            clickModel?.let {
                // The event value is added to the current count; for example, commentNum 5 with
                // count 1 becomes 6, and only that row is redrawn.
                it.commentNum = count + it.commentNum
                notifyItemChangedPayload(clickPosition)
            }
        }
        // Each field is checked on its own, so one emission can trigger several of the actions
        // below.
        mViewModel.uiState.observe(this) {
            if (it.updateTrendsList) {
                refresh()
            }

            it.getSquareDynamicList?.let {
                dismissLoading()
                // Inside FriendsTrendsActivity, pull-to-refresh is turned off once the first
                // result is shown.
                if (requireActivity() is FriendsTrendsActivity) {
                    isEnableRefresh = false
                }
                submitList(it)
            }
            it.getLookUser?.let {
                if (it.isNotEmpty()) {
                    // Falls back to 2 when no item has been clicked.
                    showLookUserDialog(it, clickModel?.lookPurview ?: 2)
                }
            }
            it.stickyTrends?.let {
                dismissLoading()
                //置顶成功
                if (it == 1) "已置顶".toast() else "已取消置顶".toast()
                refresh()
            }
            // Unlike and delete both go through the remove event, so the removal hits clickModel.
            if (it.unLikeTrends) {
                LiveEventBus.get<Any>("UPDATE_TRENDS_REMOVE_ITEM").post(Any())
            }
            if (it.delTrends) {
                dismissLoading()
                "删除成功".toast()
                LiveEventBus.get<Any>("UPDATE_TRENDS_REMOVE_ITEM").post(Any())
            }
            // When the key is present, listType is saved and the adapter rebuilt. Otherwise
            // listType becomes 0 and the list adapter from buildViews stays in place. Either way
            // listType is no longer -1, so the following loadData requests the list instead of
            // fetching the setting again.
            it.getTrendsSet?.let {
                // 0 列表 1 图文
                if (it.has("listViewStyle")) {
                    listType = it["listViewStyle"].asInt
                    //保存用户选择的显示模式
                    putTrendsListSet(listType)
                    initAdapter()
                } else {
                    listType = 0
                }
                loadData()
            }
            it.triple?.let { triple ->
                mViewModel.dismissComment()
                // The value is the position reported for the collect or like action.
                notifyItemChangedPayload(triple)
            }

            // Besides the toast, the loading state and any open refresh header or footer are
            // closed, so the list does not stay in a loading state.
            it.showError?.let { errContent ->
                dismissLoading()
                closeHeaderOrFooter()
                errContent.toast()
            }
        }
    }

    /**
     * When isShowEmpty is false, the custom footer layout is used as the empty view. When it is
     * missing or true, the image-and-text placeholder is used.
     */
    override fun setEmptyView() {
        if (arguments?.getBoolean("isShowEmpty", true) == false) {
            val emptyViewBinding: FooterTrendsSelftLayoutBinding = FooterTrendsSelftLayoutBinding.inflate(layoutInflater)
            emptyViewBinding.root.gravity = Gravity.CENTER_HORIZONTAL
            setEmptyView(emptyViewBinding.root)
        } else {
            addEmptyView(mipmap.trends_empty, "空空如也~", textColor = color.white.getKtxColor())
        }
    }

    /**
     * Type 4 has pull-to-refresh disabled, so it resets paging to page 1, clears the no-more-data
     * flag and loads directly. The other types trigger the refresh layout, which is expected to
     * call back into loading.
     */
    override fun refresh() {
        if (type == 4) {
            setNoMoreData(false)
            pageIndex = 1
            loadData()
        } else {
            // A search list with no keyword only closes the header, so no request is made.
            if (type == 5 && keyWord.isEmptyBase()) {
                vb.smartRefreshLayout.closeHeaderOrFooter()
                return
            }
            vb.smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * 搜索
     */
    fun searchTrends() {
        // Returns early when isEmptyBase reports keyWord as empty, so no request goes out without
        // a term.
        if (keyWord.isEmptyBase()) return
        val params = getRequestMap()
        params["search"] = keyWord.toString()
        mViewModel.searchTrends(params)
    }

    /**
     * Only stores the term; searchTrends or refresh must be called for it to take effect.
     */
    fun setKeyWord(content: String?) {
        keyWord = content
    }

    /**
     * 添加尾部view
     *
     * @param view
     */
    fun addFooter(view: View) {
        // Inserts the footer at index 0 among the adapter's footers; before initAdapter has run
        // there is no adapter and nothing happens.
        mAdapter?.addFooterView(view, 0)
    }
}

/**
 * 携带参数启动 [T]，参数按值的类型放入 Intent，未附加到 Activity 时不启动
 */
private inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    // When the fragment is not attached to an activity, nothing is started.
    val activity = activity ?: return
    val list = ArrayList<Pair<String, Any?>>()
    list.addAll(params)
    val intent = Intent(activity, T::class.java)
    // The first matching branch wins, so the order of the checks decides which putExtra overload
    // is used. Null and unsupported values fall to else and are left out of the Intent.
    for ((key, value) in list) {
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
            is ArrayList<*> -> intent.putExtra(key, value as Serializable)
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
    // Starts through the fragment, so results come back to this fragment's onActivityResult.
    startActivity(intent)
}
