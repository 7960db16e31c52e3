/*
 * Shows one leaderboard page whose kind comes from the "type" argument, with a RecyclerView backed
 * by the view model's listData and an optional exposure header above it. Loading starts in
 * lazyLoadData and again on each UPDATE_RANKING_EVENT. Results arrive as UserLevelUiModel values,
 * which onUserLevelChanged turns into a header via getHeader and into list rows via buildRankData
 * before refreshing the adapter. offset == 1 marks a reload from the first page, so it is set
 * before rankingList is called; that way buildRankData replaces the rows instead of appending to
 * them. getSpanVo and updateMineInfo are shared with LeaderBoardAdapter so the header and the rows
 * style names the same way.
 */
package com.cydario.commonlib.uikit.activity

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.xmpp.ConfigOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.databinding.FragmentLeaderBoradLayoutBinding
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.addEmptyView
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.RankingVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.uikit.viewmodel.LeaderBoardViewModel
import com.cydario.commonlib.widget.user.NameStyleTextView

import app.common.CommonUtils2
import app.common2.HandlerPoster

class LeaderBoardFragment : BaseVBFragment<FragmentLeaderBoradLayoutBinding, LeaderBoardViewModel>() {

    /**
     * The adapter holds the same list object as mViewModel.listData, so rows that buildRankData
     * adds or clears show up after notifyDataSetChanged.
     */
    private val adapter: LeaderBoardAdapter by lazy {
        LeaderBoardAdapter(fragment = this, list = mViewModel.listData)
    }

    override fun viewBinding(): FragmentLeaderBoradLayoutBinding {
        return FragmentLeaderBoradLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Each lazy load restarts at page 1; the exposure header is requested only for type 1.
     */
    override fun lazyLoadData() {
        mViewModel.offset = 1
        if (mViewModel.type == 1) {
            mViewModel.rankingExposure()
        }
        mViewModel.rankingList()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key fall back to type 1.
        mViewModel.type = arguments?.getInt("type", 1) ?: 1
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter
        // The empty view is shown while listData has no rows.
        adapter.addEmptyView(requireContext(), R.mipmap.no_friend_e, "请稍后...")

        adapter.setOnItemClickListener { _, _, position ->
            startUserInfo(adapter.data[position].id, 10)
        }
    }

    private fun buildHeadData(jsonObject: JsonObject) {
        if (isFirst) {
            return
        }

        adapter.removeAllHeaderView()
        if (jsonObject.has("userRanking")) { //用户排名
            loginUserInfo()?.setting?.let {
                if (it.rankingState == 1) { //是否显示在排行版
                    val element = jsonObject.get("userRanking")
                    if (null != element) {
                        val rankingVo = appGson.fromJson(element.asJsonObject, RankingVo::class.java)
                        val header = getHeader(mViewModel.myRanking, rankingVo)
                        header?.let {
                            adapter.addHeaderView(header)
                        }
                    }
                }
            }
        }
    }

    internal fun buildRankData(data: JsonObject?) {
        if (null != data) {
            if (data.has("seagullRanking")) {
                // Page 1 replaces the rows; any other offset appends to them.
                if (mViewModel.offset == 1) {
                    mViewModel.listData.clear()
                }
                val jsonArray = data.get("seagullRanking").asJsonArray

                val listType = object : TypeToken<List<RankingVo>>() {}.type
                val jsonRank = appGson.fromJson<List<RankingVo>>(jsonArray, listType)
                mViewModel.listData.addAll(jsonRank)
                // Scans the whole accumulated list, so myRanking is the 1-based position of the
                // logged-in user (index 4 gives 5); if the user is absent, myRanking keeps its
                // earlier value. For type 3 every row is switched to item type 1, so the adapter
                // uses its second layout.
                mViewModel.listData.forEachIndexed { index, it ->
                    if (it.id == ConfigOptions.loginId) {
                        mViewModel.myRanking = index + 1
                    }
                    if (mViewModel.type == 3) {
                        it.itemType = 1
                    }
                }
            }
        }
    }

    // ranking -2 builds the exposure header, -1 means not ranked
    internal fun getHeader(ranking: Int, item: RankingVo): View? {
        // A blank id yields no header, and callers check for null before adding it.
        if (item.id.isBlank()) {
            return null
        }
        // The exposure header has its own layout; the user's own ranking header reuses the row
        // layout that matches the list type.
        val layoutId = if (ranking == -2) {
            R.layout.item_ranking_layout3
        } else {
            if (mViewModel.type == 3) R.layout.item_ranking_layout2 else R.layout.item_ranking_layout
        }
        val view = LayoutInflater.from(requireContext()).inflate(layoutId, null)
        val ivAvatar = view.findViewById<HeadImageView>(R.id.ivAvatar)
        val tvIconName = view.findViewById<NameStyleTextView>(R.id.tvIconName)
        val tvLevel = view.findViewById<TextView>(R.id.tvLevel)
        val tvMul = view.findViewById<TextView>(R.id.tvMul)
        tvMul.text = "${item.multiple}倍加速"

        tvLevel.text = "Lv." + item.grade
        var nickName = item.name
        // Only the user's own ranking header takes the login profile fields; the exposure header
        // keeps the server values.
        if (ranking != -2) {
            updateMineInfo(item)
        }
        val tvAccount = view.findViewById<TextView>(R.id.tvAccount)
        if (item.account.isNullOrBlank() || item.account.contains("*")) {
            tvAccount.gone()
        } else {
            tvAccount.visible()
            CommonUtils2.setConcatenatedText("ID:", "${item.account}", tvAccount)
        }

        // Types other than 3 put the name in the styled view, with exp shown only on the ranking
        // header. Type 3 splits name, level view and emoji the same way as the adapter's item type
        // 1.
        if (mViewModel.type != 3) {
            if (ranking != -2) {
                val tvExp = view.findViewById<TextView>(R.id.tvExp)
                CommonUtils2.setConcatenatedText("+", "${NumberFormatUtils.format(item.exp)}", tvExp)
            }
            tvIconName.setLiangStyle(getSpanVo(nickName, item), arrayOf<View>(tvLevel))
        } else {
            val tvUserName = view.findViewById<TextView>(R.id.tvUserName)
            tvUserName.text = nickName
            val mLevelRcv = view.findViewById<TextView>(R.id.mLevelRcv)
            mLevelRcv?.setLevelView(item.grade, true)
            if (mViewModel.type == 3) {
                val ivMeEmoji = view.findViewById<ImageView>(R.id.ivMeEmoji)
                if (item.nicknameEmoji.isEmptyBase()) {
                    ivMeEmoji.gone()
                } else {
                    ivMeEmoji.visible()
                    ivMeEmoji.loadIcon(item.nicknameEmoji.toString())
                }
            }
            tvIconName.setLiangStyle(getSpanVo("", item), arrayOf<View>(tvLevel, tvUserName))
        }

        ivAvatar.setAvatar(item.portrait, item.id, item.pendantUrl)
        if (ranking != -2) {
            val line = view.findViewById<View>(R.id.line)
            line.visible()
            val tvRanking = view.findViewById<TextView>(R.id.tvRanking)
            val ivRanking = view.findViewById<ImageView>(R.id.ivRanking)
            // Ranks 1 to 3 also get a medal icon, while -1 replaces the number with stacked text.
            tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tvRanking.text = ranking.toString()
            if (ranking <= 3) {
                ivRanking.visible()
            }
            when (ranking) {
                -1 -> tvRanking.text = "未\n上\n榜"
                1, 2, 3 -> {
                    when (ranking) {
                        1 -> ivRanking.setImageResource(R.mipmap.ico_find_first)
                        2 -> ivRanking.setImageResource(R.mipmap.ico_find_second)
                        3 -> ivRanking.setImageResource(R.mipmap.ico_find_third)
                    }
                }
            }

        } else {
            // Only the exposure header is clickable, and it opens that user's profile.
            view.setOnClickDelayedListener {
                startUserInfo(item.id, if (ranking == -2) 8 else 10)
            }
        }
        return view
    }

    /**
     * Copies the row's display decorations into a SpanVo from SpanVo.obtain. nickName is passed
     * separately so callers can leave it empty when the name is shown in another view.
     */
    fun getSpanVo(nickName: String, item: RankingVo): SpanVo {
        return SpanVo.obtain(
            id = item.id,
            nickName = nickName,
            beautifulNumber = item.beautifulNumber,
            vipType = item.vipType,
            vipColor = item.nickNameColour,
            isOnly = item.isOnly,
            vipGrade = item.vipGrade,
            nameplate = item.nameplate,
            specialSvip = item.specialSvip,
            blackDiamond = item.blackDiamond,
            nicknameEmoji = item.nicknameEmoji,
            realName = item.realName
        )
    }

    /**
     * Mutates the item in place, so the patched fields stay in listData for later binds; does
     * nothing when no login user info is available.
     */
    fun updateMineInfo(item: RankingVo) {
        loginUserInfo()?.let {
            item.beautifulNumber = it.beautifulNumber
            item.isOnly = it.only
            item.nameplate = it.nameplate
            item.vipGrade = it.vipGrade
            item.vipType = it.vipType
            item.nickNameColour = it.svipColor
        }
    }

    override fun createObserver() {
        // The event bus observer is tied to the fragment's lifecycle, while uiState uses the view
        // lifecycle, so UI-state updates stop being delivered once the view is destroyed.
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get("UPDATE_RANKING_EVENT", Boolean::class.java).observe(this, LeaderBoardFragmentObserver(this, 0) as androidx.lifecycle.Observer<Boolean>)
        mViewModel.uiState.observe(viewLifecycleOwner, LeaderBoardFragmentObserver(this, 1))
    }

    /**
     * Passes this fragment as the token, so the runnables posted here can be removed together by
     * that token.
     */
    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(action, this, uptimeMillis)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Delegates to postDelayed with no delay.
     */
    override fun post(action: Runnable): Boolean {
        return postDelayed(action, 0)
    }

    companion object {
        /** UPDATE_RANKING_EVENT: each event reloads from page 1. */
        @JvmStatic
        fun onRankingUpdated(fragment: LeaderBoardFragment, value: Boolean?) {
            // The event value is ignored; resetting offset to 1 makes buildRankData clear the list
            // when the new result arrives.
            fragment.mViewModel.offset = 1
            fragment.mViewModel.rankingList()
        }

        @JvmStatic
        fun onUserLevelChanged(fragment: LeaderBoardFragment, model: LeaderBoardViewModel.UserLevelUiModel) {
            // Several fields of one model can be set at once, and they are handled in this order:
            // progress, exposure header, list, exposure error, error message.
            if (model.showProgress) {
                fragment.showLoading()
            }
            val rankingExposure = model.rankingExposure
            if (null != rankingExposure) {
                // The exposure header replaces whatever contentLayout holds, and only for type 1,
                // matching lazyLoadData, which only requests it for that type.
                if (fragment.mViewModel.type == 1) {
                    val header = fragment.getHeader(-2, rankingExposure)
                    if (null != header) {
                        fragment.vb.contentLayout.removeAllViews()
                        fragment.vb.contentLayout.addView(header, 0)
                    }
                }
            }
            val rankingList = model.rankingList
            if (null != rankingList) {
                // The list result rebuilds or extends listData, then the whole adapter is
                // refreshed and the loading state hidden.
                fragment.buildRankData(rankingList)
                fragment.adapter.notifyDataSetChanged()
                fragment.dismissLoading()
            }
            if (null != model.rankingExposureError) {
                // An exposure error removes any header shown earlier.
                fragment.vb.contentLayout.removeAllViews()
            }
            val showError = model.showError
            if (null != showError) {
                // An error message also ends the loading state and is shown as a toast.
                fragment.dismissLoading()
                fragment.requireActivity().toast(showError)
            }
        }
    }
}
