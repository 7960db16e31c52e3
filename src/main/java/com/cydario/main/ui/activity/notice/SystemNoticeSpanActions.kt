package com.cydario.main.ui.activity.notice

import android.content.Intent
import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.main.ui.viewmodel.RouteNavigator

/*
 * What the highlighted parts of a system notice open (SystemNoticeAdapter): renewal to the
 * membership page, a growth source to the level page, a gifted coupon to its claim screen, the
 * new-user guide, and a named user to that user's card.
 */

internal fun renewSpanAction(): () -> Unit = { RouteNavigator.navigate("/mine/Vip") }

internal fun integralSpanAction(attachment: SystemNoticeModel): () -> Unit = { RouteNavigator.navigate("/mine/LevelDetail") }

internal fun claimSpanAction(activity: SystemNoticeActivity, item: ChatMessage, attachment: SystemNoticeModel): () -> Unit = {
    activity.startActivity(
        Intent(activity, GiveCouponActivity::class.java).putExtra("uuid", item.uuid).putExtra("model", attachment)
    )
}

internal fun guideSpanAction(activity: SystemNoticeActivity, attachment: SystemNoticeModel): () -> Unit = {
    activity.startActivity(Intent(activity, NewGuideActivity::class.java).putExtra("model", attachment))
}

internal fun sourceSpanAction(activity: SystemNoticeActivity, attachment: SystemNoticeModel): () -> Unit = {
    attachment.fromId?.takeIf { it.isNotBlank() }?.let { startUserInfo(it) }
}

internal fun sourceSpanAltAction(activity: SystemNoticeActivity, attachment: SystemNoticeModel): () -> Unit = {
    attachment.fromId?.takeIf { it.isNotBlank() }?.let { startUserInfo(it) }
}

internal fun highlightSpanAction(attachment: SystemNoticeModel): () -> Unit = {
    attachment.fromId?.takeIf { it.isNotBlank() }?.let { startUserInfo(it) }
}
