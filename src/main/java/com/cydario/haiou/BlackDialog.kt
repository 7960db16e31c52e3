/*
 * Shows a bottom-sheet dialog with a summary card for the logged-in user: the registration date,
 * the days since registration, the leaderboard rank written in Chinese numerals, a black diamond
 * figure, and a two-column grid of achievements passed in through the arguments. onCreateView
 * inflates and binds the layout. onStart styles the window. onActivityCreated fills the views.
 * Tapping a share target renders the share area to an image, saves it to the gallery, keeps its
 * path in a field for the share helpers, and then dismisses the dialog.
 */
package com.cydario.haiou

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.logger.toast
import com.cydario.haiou.databinding.IncludeShapeBottomLayoutBinding
import com.cydario.haiou.databinding.ShapeBlackAchieveLayoutBinding
import com.cydario.me.model.UserAchieve
import com.cydario.me.R as MeR
import viewhelper.ViewHelper
import java.io.File
import kotlinx.coroutines.Job

@Route(path = "/me/black")
class BlackDialog : DialogFragment(), View.OnClickListener {

    private lateinit var vb: ShapeBlackAchieveLayoutBinding
    /**
     * Binds the included share bar from vb.root, so the first access must come after onCreateView
     * has assigned vb.
     */
    private val shareBottom by lazy { IncludeShapeBottomLayoutBinding.bind(vb.root) }

    private var job: Job? = null

    /**
     * Makes the platform title divider transparent if it exists, then pins the window to the
     * bottom at full width and content height. The edits to lp take effect only when lp is
     * assigned back at the end.
     */
    private fun initDialog() {
        // getIdentifier returns 0, not null, for an unknown name, so this check only catches a
        // missing context.
        val viewId = context?.resources?.getIdentifier("android:id/titleDivider", null, null)
        if (viewId != null) {
            val titleDivider: View? = dialog?.findViewById(viewId)
            if (titleDivider != null) {
                titleDivider.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        dialogWindow?.attributes = lp
    }

    private var bitmap: Bitmap? = null

    /**
     * Runs after onCreateView, so vb and shareBottom are usable here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no logged-in user the whole header block is skipped, and those views keep their
        // layout defaults.
        val loginUserInfo = loginUserInfo()
        loginUserInfo?.let {
            val dateTimeFormat = TimeFormatUtils.dateTimeFormat
            val currentDate = ConfigOptions.currentTimeMillis()
            // A null registerTime falls back to the current time, which shows today's date and a
            // day count of 0.
            val time = it.registerTime ?: currentDate
            val dateRegister = DateUtils.dateString(time, "yyyy年MM月dd日")
            vb.tvCreateTime.text = dateRegister.toString()

            val diffDays = DateUtils.getDiffDays(it.registerTime ?: currentDate, currentDate)
            vb.tvDayCount.text = "${diffDays}天"

            // Only a positive ranking is spelled out; zero or a negative value shows the
            // not-ranked label.
            val rank = if (it.ranking > 0) {
                // Converts the ranking to Chinese numerals, in sections of four digits
                var ranking = it.ranking
                val chineseRank: String
                if (ranking == 0) {
                    chineseRank = "零"
                } else {
                    var result = ""
                    var needZero = false
                    var sectionIndex = 0
                    // Takes four-digit sections from the least significant end. For example, 10005
                    // gives section 5 first and then section 1.
                    while (ranking > 0) {
                        val section = ranking % 10000
                        val digits = NumberFormatUtils.chineseDigits
                        // Set when the previous lower section was 1 to 999, so a zero digit
                        // separates the sections. For 10005 the result becomes digits[1]
                        // digitUnits[0] sectionUnits[1], then digits[0], then digits[5]
                        // digitUnits[0] sectionUnits[0].
                        if (needZero) {
                            result = digits[0] + result
                        }
                        val builder = StringBuilder()
                        // Starts true so that trailing zeros in a section add nothing. A run of
                        // inner zeros adds a single zero digit. For 1005 the digits 5, 0, 0, 1
                        // yield the 5, then one zero, and the 1 with digitUnits[3].
                        var zeroPlaced = true
                        var unitIndex = 0
                        var rest = section
                        while (rest > 0) {
                            val digit = rest % 10
                            if (digit == 0) {
                                if (!zeroPlaced) {
                                    builder.insert(0, digits[0])
                                    zeroPlaced = true
                                }
                            } else {
                                builder.insert(0, NumberFormatUtils.digitUnits[unitIndex])
                                builder.insert(0, digits[digit])
                                zeroPlaced = false
                            }
                            // Advances for zero digits too, so each digit's unit matches its
                            // position.
                            unitIndex++
                            rest /= 10
                        }
                        var sectionText = builder.toString()
                        // A section that is all zeros gets no section unit.
                        if (section != 0) {
                            sectionText += NumberFormatUtils.sectionUnits[sectionIndex]
                        }
                        result = sectionText + result
                        // Decides whether the next, higher section must be followed by a zero.
                        needZero = section < 1000 && section > 0
                        ranking /= 10000
                        sectionIndex++
                    }
                    if ((result.length == 2 || result.length == 3) && result.contains("一十")) {
                        result = result.substring(1, result.length)
                    }
                    chineseRank = if (result.indexOf("一十") == 0) result.replaceFirst("一十", "十") else result
                }
                "总榜第$chineseRank"
            } else {
                "未上榜"
            }
            vb.tvRank.text = rank

            // Fills the string resource's format placeholder with the user's blackDiamond value.
            val openRank = String.format(getString(R.string.open_black_rank), it.blackDiamond)
            vb.tvOpenRank.text = openRank

            val colors = intArrayOf(
                getKtxColor(R.color.color_f9cd86),
                getKtxColor(R.color.color_bc946d),
                getKtxColor(R.color.color_b0845f)
            )
            ViewHelper.setGradientColors(vb.tvRank, colors)
        }

        // Hides the copy option; each of the four share views routes to onClick.
        shareBottom.tvCopy.gone()
        shareBottom.wechatView.setOnClickListener(this)
        shareBottom.qqView.setOnClickListener(this)
        shareBottom.friendView.setOnClickListener(this)
        shareBottom.qqZoneView.setOnClickListener(this)

        arguments?.let { bundle ->
            val achievementList = bundle.getSerializable("list_data") as ArrayList<UserAchieve>
            val gridLayoutManager = GridLayoutManager(context, 2)
            vb.mRecyclerView.layoutManager = gridLayoutManager
            vb.mRecyclerView.adapter = object : BaseQuickAdapter<UserAchieve, BaseViewHolder>(
                R.layout.item_level_black_time2,
                achievementList.toMutableList()
            ) {
                // Each cell shows the event and its createTime, with every "-" in createTime
                // replaced by ".".
                override fun convert(holder: BaseViewHolder, item: UserAchieve) {
                    holder.setText(
                        MeR.id.tvLabel,
                        "${item.event}-${item.createTime.replace("-", ".")}"
                    )
                }
            }
        }
    }

    /**
     * Every click, even on an id not listed below, first renders and saves the share area and then
     * dismisses the dialog.
     */
    override fun onClick(v: View?) {
        val bitmap = CommonUtils.getBitmap(vb.shareLayout)
        // Stores the saved image path where shareToQq, shareToWechat and shareFriend read it.
        path = requireContext().saveImageToGallery(bitmap, true)
        when (v?.id) {
            R.id.wechat -> {
                shareToWechat(false)
            }
            R.id.friend -> {
                shareToWechat(true)
            }
            R.id.qq -> {
                shareToQq()
            }
            // The qqzone view leads only to the media-store broadcast in shareFriend.
            R.id.qqzone -> {
                shareFriend()
            }
        }
        dismiss()
    }

    private var path: String? = null

    private fun shareFriend() {
        activity?.sendBroadcastMediaStore(path ?: "", File(path).name)
    }

    private fun shareToQq() {
        // Returns without sharing when isEmptyBase reports the saved path as empty.
        if (path.isEmptyBase()) {
            return
        }

        NativeShare.shareQq(
            requireContext(),
            getString(com.cydario.baselib.R.string.appName),
            null,
            path,
            null
        )
    }

    private fun shareToWechat(isFriend: Boolean) {

        if (path.isEmptyBase()) {
            return
        }

        // isFriend selects the friend target; any message returned is shown as a toast through the
        // application context.
        val message = NativeShare.shareWechat(
            requireContext(),
            isFriend,
            getString(com.cydario.baselib.R.string.appName),
            null,
            path,
            null
        )

        if (null != message) BaseApp.appContext?.toast(message)
    }


    /**
     * The title feature is requested before any content is set. The dialog can be dismissed by
     * back or by a touch outside.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        val viewLayout = layoutInflater.inflate(R.layout.shape_black_achieve_layout, container, false)
        vb = ShapeBlackAchieveLayoutBinding.bind(viewLayout)
        return vb.root
    }

    override fun onDestroyView() {
        // Cancels job and frees any held bitmap before the view goes away.
        job?.cancel()
        bitmap?.recycle()
        bitmap = null
        super.onDestroyView()
    }

    override fun onStart() {
        // Sets the animation before super.onStart shows the dialog; initDialog then sets it again
        // with the rest of the window attributes.
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(getKtxColor(com.cydario.baselib.R.color.transparent)))
        initDialog()
    }

}
