/*
 * Plays an animated group-join effect in a centered popup with the sender's avatar, name, ID and
 * level. onCreate wraps the effect view in an AssetAnimationLoader and plays the message's
 * groupEffects address. The loader's callbacks then fill in the sender info once the animation is
 * prepared and dismiss the popup once it completes, after which onDismiss stops the loader.
 */
package com.cydario.main.ui.view

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.opensource.svgaplayer.SVGAImageView
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.main.R
import animation.AssetAnimationCallback
import animation.AssetAnimationLoader
import java.net.URL

class CenterGroupEffectsPop(context: Context, val chatMessage: IMMessage, val isProtect:Boolean) : CenterPopupView(context) {
    private var ivBlackSpecialEffects: SVGAImageView? = null
    private var ivHeaderBlack: HioImageView? = null
    private var tvNameBlack: TextView? = null
    private var tvIdBlack: TextView? = null
    private var svga: AssetAnimationLoader? = null
    override fun getImplLayoutId(): Int {
        return R.layout.main_team_chat_black_join_layout
    }

    override fun onCreate() {
        ivBlackSpecialEffects = findViewById(R.id.ivBlackSpecialEffects)
        ivHeaderBlack = findViewById(R.id.ivHeaderBlack)
        tvNameBlack = findViewById(R.id.tvNameBlack)
        tvIdBlack = findViewById(R.id.tvIdBlack)
        // The !! requires the layout to contain ivBlackSpecialEffects, or onCreate throws before
        // anything plays.
        svga = AssetAnimationLoader(context, ivBlackSpecialEffects!!)
        svga?.let {
            it.setCallback(object : AssetAnimationCallback {
                override fun complete() {
                    dismiss()
                }

                override fun prepareComplete() {
                    // Sender info is set only from this callback, so it stays unset if preparation
                    // never completes.
                    setUserInfo(chatMessage)
                }

                override fun playComplete() {

                }

            })
            // A groupEffects value that is not a valid URL makes the URL constructor throw
            // MalformedURLException here.
            it.play(URL(chatMessage.groupEffects))
        }
    }

    private fun setUserInfo(msg:IMMessage){
        ivHeaderBlack?.loadAvatar(
            url = msg.fromHeader,
            isCircular = isRoundAvatar(),
        )
        // With isProtect, "Alice" shows as "A****"; an empty nickname is shown unchanged, so
        // substring(0,1) never runs on it.
        var username = msg.fromNick
        // Protected senders only show the first character of their nickname
        tvNameBlack?.text = if(isProtect&&username.isNotEmpty()) {username.substring(0,1) + "****"} else username
        var text = "ID:"+msg.fromId + "\n" + "LV."+msg.fromGrade
        tvIdBlack?.text = text
    }
    override fun dismiss() {
        (context as? Activity)?.run {
            // Only an Activity context is checked; while that Activity is finishing or destroyed,
            // the dismissal is skipped.
            if (isFinishing || isDestroyed) {
                return
            }
        }
        super.dismiss()
    }

    override fun onDismiss() {
        (context as? Activity)?.run {
            if (isFinishing || isDestroyed) {
                return
            }
        }
        // Reached only past the guard above; the loader is stopped and its callback, which
        // references this popup, is cleared.
        svga?.stop()
        svga?.callback = null
        super.onDismiss()
    }
}
