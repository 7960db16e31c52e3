/*
 * Shows the details of one coupon record as lines of coloured text. For launch type 2 the record
 * arrives serialized in the intent and is drawn at once. For any other type only an id is passed
 * and the view model is asked for the record. The observer then draws it, or shows the error and
 * closes the screen. buildViews picks each line and its order from the launch type and the
 * record's fields.
 */
package com.cydario.me.ui.activity.coupon

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.databinding.ActivityCouponRecordLayoutBinding
import com.cydario.me.model.CouponRecord
import com.cydario.me.ui.viewmodule.CouponViewModel

@Suppress("LongMethod")
class CouponRecordDetailActivity : BaseTitleActivity<ActivityCouponRecordLayoutBinding, CouponViewModel>() {

    /**
     * Only set on the type 2 path; the observer path draws the record it receives without storing
     * it here.
     */
    private var model: CouponRecord? = null

    /**
     * Read once on first use; a missing extra counts as 0, which takes the id-based path.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("详情")
        if (type == 2) {
            // From API 33 the typed overload is used, and older releases use a safe cast, so a
            // missing or mismatched extra leaves model null and nothing is drawn.
            model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("model", CouponRecord::class.java)
            } else {
                intent.getSerializableExtra("model") as? CouponRecord
            }
            model?.let { buildViews(it) }
        } else {
            // A missing id is still requested, as an empty string.
            mViewModel.couponRecordDetail(intent.getStringExtra("id") ?: "")
        }
    }

    private fun buildViews(model: CouponRecord) {
        vt.tvName.text = model.mark
        val builder = SpannableStringBuilder()
        // The plain name is used when beGiverName is blank; otherwise beGiverName A with beGiverId
        // 42 gives "A(ID:42)".
        val param1 = if (model.beGiverName.isNullOrBlank()) {
            model.name
        } else {
            "${model.beGiverName}(ID:${model.beGiverId})"
        }

        // nameState 2 drops the party line, and so does a blank party text.
        if (model.nameState != 2) {
            if (!param1.isNullOrBlank()) {
                builder.append(
                    (
                        (if (type == 1) {
                            "领  取  人"
                        } else {
                            // For types other than 1, a mark containing the group character picks
                            // the group-chat label over the giver label.
                            if (model.mark.toString().contains("群")) {
                                "赠送群聊"
                            } else {
                                "赠  送  人"
                            }
                        }) + "     " + param1
                    ).getSpanColor(9, color = getKtxColor(R.color.color_333333))
                )
                builder.append("\n")
            }
        }
        // A non-positive expireTime shows the permanent label instead of a date.
        val endTime = if (model.expireTime > 0) {
            DateUtils.dateString(model.expireTime)
        } else {
            "永久"
        }
        if (type == 1) {
            // Text and colour follow state separately: state 0 shows the received text in dark
            // grey, state 2 the unreceived text in red, and any other state the unreceived text in
            // the theme colour.
            builder.append(
                "当前状态     ${if (model.state == 0) "已领取" else "未领取"}"
                    .getSpanColor(8, color = if (model.state == 0) getKtxColor(R.color.color_333333) else if (model.state == 2) getKtxColor(R.color.color_ff3333) else getKtxColor(com.cydario.baselib.R.color.themeColor))
            )
            builder.append("\n")
        } else if (type == 2) {
            builder.append("当前状态     已退回".getSpanColor(8, color = getKtxColor(R.color.color_ff3333)))
            builder.append("\n")
        }
        builder.append(
            ("到期时间     " + endTime)
                .getSpanColor(8, color = getKtxColor(R.color.color_333333))
        )

        // Type 0 adds only the receive time, and type 2 adds the give time plus the return time
        // when backTime is positive. Any other type adds the receive time only for state 0, then
        // always the give time.
        if (type == 0) {
            builder.append("\n")
            builder.append(
                ("领取时间     " + DateUtils.dateString(model.receiveTime))
                    .getSpanColor(8, color = getKtxColor(R.color.color_333333))
            )
        } else if (type == 2) {
            builder.append("\n")
            builder.append(
                ("赠送时间     " + DateUtils.dateString(model.giveTime))
                    .getSpanColor(8, color = getKtxColor(R.color.color_333333))
            )
            if (model.backTime > 0) {
                builder.append("\n")
                builder.append(
                    ("退回时间     " + DateUtils.dateString(model.backTime))
                        .getSpanColor(8, color = getKtxColor(R.color.color_333333))
                )
            }
        } else {
            if (model.state == 0) {
                builder.append("\n")
                builder.append(
                    ("领取时间     " + DateUtils.dateString(model.receiveTime))
                        .getSpanColor(8, color = getKtxColor(R.color.color_333333))
                )
            }
            builder.append("\n")
            builder.append(
                ("赠送时间     " + DateUtils.dateString(model.giveTime))
                    .getSpanColor(8, color = getKtxColor(R.color.color_333333))
            )
        }
        vt.tvInfo.text = builder
        vt.tvInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            model.couponRecordDetail?.let { buildViews(it) }
            // The error is shown and the screen closes, so no partial details stay visible.
            model.showError?.let {
                toast(it)
                finish()
            }
        }
    }

    override fun viewBindingContent(): ActivityCouponRecordLayoutBinding =
        ActivityCouponRecordLayoutBinding.inflate(layoutInflater, vb.container, true)
}
