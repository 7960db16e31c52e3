/*
 * Shows the profile of the user being reported, whose id is the shared view model's reportId. On
 * view creation or update(), setInfo looks the user up in the local UserManager on an IO
 * coroutine. Back on the main thread, it either fills the included info layout through buildViews
 * or asks the view model to fetch the user. A fetched user arrives through uiState, and
 * createObserver sends it back into buildViews.
 */
package com.cydario.main.ui.activity.report

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.business.getRankingIcon
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.anim.loadApngUrl
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.main.R
import com.cydario.main.databinding.FragmentReportUserinfoBinding
import com.cydario.main.databinding.IncludeFriendInfoLayoutBinding
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberInfoFragment : BaseVBFragment<FragmentReportUserinfoBinding, MessageViewModel>() {
    /**
     * Binds the included layout onto the root of vb lazily, so it must not be touched before the
     * fragment's binding exists.
     */
    private val infoLayout: IncludeFriendInfoLayoutBinding by lazy {
        IncludeFriendInfoLayoutBinding.bind(vb.rootLayout)
    }

    /**
     * A null user leaves every view as it was; nothing is cleared or hidden.
     */
    fun buildViews(userInfo: User?) {
        userInfo?.let { user ->
            showRank(user.ranking)
            infoLayout.avatar.loadAvatar(user.id, SmartUtil.dp2px(72f), user.pendantUrl, user.portrait)
            // The trimmed copy only decides emptiness; the split below uses the raw label, so
            // "a,b,c,d,e,f,g" yields seven entries cut to the first five.
            var labels = user.label.trim()
            if (labels.isEmptyBase()) {
                infoLayout.labelsView.gone()
            } else {
                infoLayout.labelsView.isSelectable = false
                var labelList = user.label.split(",")
                if (labelList.size > 5) {
                    labelList = labelList.subList(0, 5)
                }
                infoLayout.labelsView.setLabels(labelList)
                infoLayout.labelsView.visible()
            }

            infoLayout.levelText.text = "Lv.${user.grade}"
            infoLayout.levelLayout.visible()
            infoLayout.levelRecycler.setLevelView(user.grade)
            infoLayout.signText.text = user.autograph ?: getString(CommonR.string.not_user_info)

            // Status 1 keeps fenghaoText's existing text and swaps the name, status 2 shows the
            // logout string in both views, and any other status shows the profile name and id.
            if (user.status == 1) {
                infoLayout.fenghaoText.visible()
                infoLayout.nameText.text = getString(CommonR.string.fenghao_name)
            } else if (user.status == 2) {
                infoLayout.fenghaoText.text= getString(CommonR.string.logout_name)
                infoLayout.fenghaoText.visible()
                infoLayout.nameText.text = "[" + getString(CommonR.string.logout_name) + "]"
            } else {

                // The alias is ignored when empty or when whetherFriends is 3, falling back to the
                // nickname.
                infoLayout.nameText.text = if (user.alias.isNullOrEmpty() || user.whetherFriends == 3) {
                    user.nickName.toString()
                } else {
                    user.alias
                }

                val spanVo = SpanVo.obtain(user, true, false)
                // A hideIdState of 1 blanks the id part; otherwise it is the app_name_num2 string
                // formatted with the account.
                if (null != user.setting && user.setting?.hideIdState == 1)
                    spanVo.nickName = ""
                else {
                    spanVo.nickName = getString(CommonR.string.app_name_num2, user.account.toString())
                }
                infoLayout.idText.setLiangStyle(spanVo, arrayOf(infoLayout.nameText, infoLayout.levelText))
            }

            infoLayout.sexCheckBox.gone()
        }
    }

    private fun setInfo() {
        // Without a report id nothing is loaded and no request is made.
        if (mViewModel.reportId.isNullOrBlank()) return
        runInLifeCycleIO {
            val userInfo = UserManager.instance.getByFriendId(mViewModel.reportId!!)

            withContext(Dispatchers.Main) {
                if (null != userInfo) buildViews(userInfo)
                else {
                    // The fetched user is not returned here; it reaches buildViews later through
                    // the uiState observer.
                    mViewModel.getUserInfo(mViewModel.reportId)
                }
            }
        }
    }

    private fun showRank(rank:Int) {
        // Ranks outside 1 to 100 leave the badge's visibility untouched rather than hiding it.
        if (rank in 1..100) {
            infoLayout.rankImage.visible()
            infoLayout.rankImage.loadApngUrl(getRankingIcon(rank))
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(getLifecycleOwner()) { info ->
            info.user?.let(::buildViews)
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun getLayoutId() = R.layout.fragment_report_userinfo
    override fun createViewModel() = getViewModel(MessageViewModel::class.java, true)
    override fun onViewCreated(savedInstanceState: Bundle?) {
        infoLayout.rootLayout.background = null
        setInfo()
    }

    /**
     * Zero delay routes plain posts through the same token-tagged path as postAtTime.
     */
    override fun post(fn: Runnable): Boolean {
        return postDelayed(fn, 0)
    }

    override fun postAtTime(fn: Runnable, uptimeMillis: Long): Boolean {
        // Passing this fragment as the token lets its pending callbacks be removed from the shared
        // main handler by token.
        return HandlerPoster.mainHandler.postAtTime(fn, this, uptimeMillis)
    }

    /**
     * Re-runs the local lookup, then the remote fallback.
     */
    fun update() {
        setInfo()
    }

    override fun viewBinding(): FragmentReportUserinfoBinding =
        FragmentReportUserinfoBinding.inflate(layoutInflater)
}
