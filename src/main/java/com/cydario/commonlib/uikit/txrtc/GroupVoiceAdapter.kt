/*
 * Binds each group voice member row: a circular avatar, a name that is masked for non-managers
 * when protection is on, and a voice indicator. The indicator shows only when isJoin is set and
 * chooses an icon from voiceFlag. A speaking member's icon blinks with an alpha animator kept in
 * the ImageView's tag, which lets later binds of a recycled row detect or cancel it.
 */
package com.cydario.commonlib.uikit.txrtc

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.uikit.model.GroupVoiceMember

class GroupVoiceAdapter(val isJoin: Boolean = true, var isProtect: Boolean = false, var isManager: Boolean = false) : BaseQuickAdapter<GroupVoiceMember, BaseViewHolder>(R.layout.item_group_voice_memebr_call) {

    override fun convert(baseViewHolder: BaseViewHolder, groupVoiceMember: GroupVoiceMember) {
        baseViewHolder.getView<HioImageView>(R.id.ivHeader).loadAvatar(groupVoiceMember.portrait,
                placeholderImage = R.drawable.avatar_normal,
                isAutoPlay = isSVipBlack(),
                isCircular = true
        )
        // With protection on and no manager rights, "Alice" becomes "A***". An empty name skips
        // masking, where substring(0, 1) would throw.
        if (groupVoiceMember.nickName.length > 0) {
            baseViewHolder.setText(R.id.tvName, if (isProtect&&!isManager) groupVoiceMember.nickName.substring(0, 1) + "***" else groupVoiceMember.nickName)
        } else {
            baseViewHolder.setText(R.id.tvName, groupVoiceMember.nickName)
        }
        val ivVoice = baseViewHolder.getView<ImageView>(R.id.ivVoice)
        if (isJoin) {
            ivVoice.visible()
            // voiceFlag 0 and 2 each show a fixed icon. Any other value shows the open icon only
            // while the user is reported as speaking.
            when (groupVoiceMember.voiceFlag) {
                0 -> {
                    stopVoiceBlink(ivVoice)
                    ivVoice.setImageResource(R.mipmap.voice_off_icon)
                }
                2 -> {
                    stopVoiceBlink(ivVoice)
                    ivVoice.setImageResource(R.mipmap.group_voice_jy)
                }
                else -> {
                    if (TRTCManager.instance.isUserSpeaking(groupVoiceMember.userId)) {
                        ivVoice.setImageResource(R.mipmap.voice_open_icon)
                        // The blink is started only if no running animator is in the tag, so
                        // rebinding a speaking row neither restarts nor stacks animators.
                        val blink = ivVoice.tag is Animator  && ((ivVoice.tag as Animator).isRunning)
                        if (!blink) startVoiceBlink(ivVoice)
                    } else {
                        stopVoiceBlink(ivVoice)
                        // Resource 0 clears the icon, leaving a silent member with no indicator.
                        ivVoice.setImageResource(0)
                    }
                }
            }
        } else {
            stopVoiceBlink(ivVoice)
            ivVoice.gone()
        }
    }

    /**
     * Fades alpha from 1.0 to 0.2 over 600 ms and back, repeating forever (a 1200 ms cycle) until
     * stopVoiceBlink cancels it.
     */
    private fun startVoiceBlink(ivVoice: ImageView) {
        val animator = ObjectAnimator.ofFloat(ivVoice, View.ALPHA, 1.0F, 0.2F)
        animator.duration = 600
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        // the running animator is kept in the tag so it can be cancelled later
        ivVoice.tag = animator
        animator.start()
    }

    private fun stopVoiceBlink(ivVoice: ImageView) {
        (ivVoice.tag as? Animator)?.cancel()
        ivVoice.tag = null
        // Cancelling leaves alpha wherever the fade stopped, so it is reset to fully opaque.
        ivVoice.alpha = 1.0F
    }
}
