/*
 * Shows a bottom sheet with the logged-in user's profile header and three rank cards for day,
 * total and week, and fills them from a rank request. onCreate fills the header from the cached
 * user and sets isRanking from the user's settings. It then inflates the three card bindings into
 * rankLayout and wires the buttons. getRankInfo is called last, and its callback writes into the
 * bindings and reads isRanking to decide between real ranks and a fixed not-participating label.
 * The participate button hands the toggle to viewModel.rankingOp and dismisses without changing
 * isRanking here.
 */
package com.cydario.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.model.RankInfo
import com.velretia.socket.model.UserLogin
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.uikit.viewmodel.LeaderBoardViewModel
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.me.databinding.ItemDialogRankLayoutBinding
import com.cydario.me.ui.activity.level.RankingDesActivity

@SuppressLint("ViewConstructor")
class LeaderBoardPopup(context: Context, val viewModel: LeaderBoardViewModel) :
    BottomPopupView(context) {

    /**
     * Read once when the popup is built. If it is null, the whole header block in onCreate is
     * skipped and isRanking keeps its default of true.
     */
    private val user: UserLogin? = loginUserInfo()

    /**
     * The bindings stay null until onCreate inflates them. Because every later access uses safe
     * calls, a missing binding is skipped rather than crashing.
     */
    private var dayVb: ItemDialogRankLayoutBinding? = null
    private var totalVb: ItemDialogRankLayoutBinding? = null
    private var weekVb: ItemDialogRankLayoutBinding? = null

    /**
     * Defaults to true and is overwritten in onCreate before getRankInfo runs, so the callback
     * sees the user's current setting.
     */
    private var isRanking = true

    /**
     * On failure nothing is written, so each card keeps the text from its item layout.
     */
    private fun getRankInfo() {
        NIMClient.getRankInfo(object : RequestCallback<RankInfo> {
            override fun onSuccess(info: RankInfo) {
                if (isRanking) {
                    // Only places 1..100 are shown as a rank
                    dayVb?.tvRank?.apply {
                        text =
                            if (info.dayTop > 0 && info.dayTop <= 100) {
                                dayVb?.tvRank?.setTextColor(R.color.color_333333.getKtxColor())
                                info.dayTop.toString()
                            } else {
                                dayVb?.tvRank?.setTextColor(R.color.color_999999.getKtxColor())
                                "未上榜"
                            }
                    }

                    totalVb?.tvRank?.apply {
                        text =
                            if (info.top > 0 && info.top <= 100) {
                                totalVb?.tvRank?.setTextColor(R.color.color_333333.getKtxColor())
                                info.top.toString()
                            } else {
                                totalVb?.tvRank?.setTextColor(R.color.color_999999.getKtxColor())
                                "未上榜"
                            }
                    }

                    weekVb?.tvRank?.apply {
                        text =
                            if (info.weekTop > 0 && info.weekTop <= 100) {
                                weekVb?.tvRank?.setTextColor(R.color.color_333333.getKtxColor())
                                info.weekTop.toString()
                            } else {
                                weekVb?.tvRank?.setTextColor(R.color.color_999999.getKtxColor())
                                "未上榜"
                            }
                    }
                }else{
                    // When the user is not ranking, all three cards get a different fixed label in
                    // grey, whatever ranks the server returned.
                    dayVb?.tvRank?.setTextColor(R.color.color_999999.getKtxColor())
                    totalVb?.tvRank?.setTextColor(R.color.color_999999.getKtxColor())
                    weekVb?.tvRank?.setTextColor(R.color.color_999999.getKtxColor())
                    dayVb?.tvRank?.setText("未参与")
                    totalVb?.tvRank?.setText("未参与")
                    weekVb?.tvRank?.setText("未参与")

                }
                // Experience is written in both branches, so it appears even when ranks are
                // hidden. Each value is shown with a leading plus sign.
                dayVb?.tvExp?.text = "+${info.dayExp.toInt()}"
                totalVb?.tvExp?.text = "+${info.exp.toInt()}"
                weekVb?.tvExp?.text = "+${info.weekExp.toInt()}"
            }

            override fun onFailed(error: Int, msg: String) {
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_leader_board_layout
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        user?.let {
            // Only a rankingState of exactly 1 counts as ranking. A null setting or any other
            // value gives false.
            isRanking = it.setting?.rankingState == 1
            findViewById<AppCompatTextView>(R.id.tvAccount).text = "ID:${user!!.account}"
            findViewById<AppCompatTextView>(R.id.tvMul).text =
                "${user!!.multiple ?: "1.0"}倍加速"

            findViewById<HeadImageView>(R.id.ivAvatar).loadPortrait(
                user!!.portrait,
                user!!.id,
                user!!.pendantUrl
            )

            findViewById<AppCompatTextView>(R.id.tvLevel).text = "Lv." + user!!.grade

            findViewById<NameStyleTextView>(R.id.tvIconName).setLiangStyle(
                SpanVo.obtain(
                    user!!.id,
                    user!!.nickName,
                    user!!.beautifulNumber,
                    user!!.vipType,
                    user!!.nickNameColour,
                    isOnly = user!!.only,
                    vipGrade = user!!.vipGrade,
                    nameplate = user!!.nameplate,
                    specialSvip = user!!.specialSvip,
                    blackDiamond = user!!.blackDiamond,
                    nicknameEmoji = user!!.nicknameEmoji,
                    realName = user!!.realName
                ),
                arrayOf(findViewById(R.id.tvLevel))
            )
        }
        val rootLayout = findViewById<LinearLayout>(R.id.rankLayout)

        // Each card is inflated against rankLayout in day, total, week order, and that order
        // places the cards in the layout.
        dayVb = ItemDialogRankLayoutBinding.inflate(
            LayoutInflater.from(context),
            rootLayout,
        )

        totalVb = ItemDialogRankLayoutBinding.inflate(
            LayoutInflater.from(context),
            rootLayout,
        )
        (totalVb?.root?.layoutParams as LinearLayout.LayoutParams?)?.weight=1.2f

        weekVb =
            ItemDialogRankLayoutBinding.inflate(LayoutInflater.from(context), rootLayout)

        dayVb?.tvTitle1?.text = "日榜"
        totalVb?.tvTitle1?.text = "总榜"
        weekVb?.tvTitle1?.text = "周榜"

        dayVb?.tvTitle2?.text = "当日经验值"
        totalVb?.tvTitle2?.text = "总经验值"
        weekVb?.tvTitle2?.text = "本周经验值"

        // Only the week card hides its line view.
        weekVb?.line?.gone()

        val opView = findViewById<AppCompatTextView>(R.id.tvOp)
        opView.setOnClickListener {

            // The popup closes straight after the request, so the button label and isRanking in
            // this instance are never refreshed.
            viewModel.rankingOp()
            dismiss()
        }

        // The label offers the opposite of the current state, so a ranking user is offered the
        // opt-out text.
        if(isRanking)opView.text = "不参与排名" else opView.text="参与排名"

        findViewById<AppCompatTextView>(R.id.tvInfo).setOnClickListener {
            context.startActivity(Intent(context, RankingDesActivity::class.java))

        }
        findViewById<AppCompatImageView>(R.id.tvCancel).setOnClickListener {

            dismiss()
        }

        // This must come after the inflations above, or the success callback would find null
        // bindings and write nothing.
        getRankInfo()
    }
}
