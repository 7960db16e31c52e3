/*
 * Plays short effects on an ImageView and shakes or scales the screen content of a
 * FragmentActivity. Most ImageView effects start a frame animation from a drawable resource, then
 * post a delayed callback that replaces it with one static final frame, but only if isViewValid
 * accepts the view. The dice and mora effects drive a ValueAnimator instead: the animator is
 * stored in the view's tag, and its update listener maps each integer value to a drawable from the
 * lists below. The broken-screen effect shows brokenArray one frame per posted callback, and each
 * callback calls brokenScreen again with the next index.
 */
package com.cydario.main.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isViewValid
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.main.R
import java.lang.ref.WeakReference

/**
 * Final dice faces, chosen by updateDiceFrame as result % 6, so result 0 shows dice1 and result 5
 * shows dice6. The list is built on first access.
 */
val diceArray: ArrayList<Int> by lazy {
    arrayListOf(
        R.drawable.dice1,
        R.drawable.dice2,
        R.drawable.dice3,
        R.drawable.dice4,
        R.drawable.dice5,
        R.drawable.dice6,
    )
}

/**
 * Rolling frames, cycled as animatedValue % 4 while the dice is still rolling.
 */
val diceArrayAnim: ArrayList<Int> by lazy {
    arrayListOf(
        R.drawable.dice_action_0,
        R.drawable.dice_action_1,
        R.drawable.dice_action_2,
        R.drawable.dice_action_3,
    )
}

/**
 * updateMoraFrame picks an entry with animatedValue % 3, so a value of 0 shows mora3, the first
 * entry.
 */
val moraArray: ArrayList<Int> =
    arrayListOf(
        R.drawable.mora3,
        R.drawable.mora2,
        R.drawable.mora1,
    )

/**
 * brokenScreen reads indices 0 to 9 and stops at index 10, so that bound and this ten-entry list
 * must stay the same size.
 */
private val brokenArray: ArrayList<Int> =
    arrayListOf(
        R.drawable.broken_screen1,
        R.drawable.broken_screen2,
        R.drawable.broken_screen3,
        R.drawable.broken_screen4,
        R.drawable.broken_screen5,
        R.drawable.broken_screen6,
        R.drawable.broken_screen7,
        R.drawable.broken_screen8,
        R.drawable.broken_screen9,
        R.drawable.broken_screen10,
    )

/**
 * 捣乱 戳一戳
 */
fun ImageView.playerPokeAStamp(isReceive: Boolean) {
    // The cast throws if the resource is not an AnimationDrawable; the exception is caught and
    // logged, and nothing is shown.
    try {
        this.setImageResource(if (isReceive) R.drawable.anim_cuoyicuo_left_drawble else R.drawable.anim_cuoyicuo_drawble)
        (this.drawable as AnimationDrawable).start()
        // After 1390 ms the animation is replaced by a single static frame, so the effect ends on
        // that frame.
        postDelayed(Runnable {
            setCuoyicuo14Frame(
                this,
                isReceive
            )
        }, 1390L)
    } catch (e: Exception) {
        LogUtilBase.w(e)
    }
}

private fun setCuoyicuo14Frame(view: ImageView, isReceive: Boolean) {
    // The callback runs well after it was posted, so the view is only touched if isViewValid still
    // accepts it.
    if (isViewValid(view)) {
        view.setImageResource(if (isReceive) R.drawable.cuoyicuo_left14 else R.drawable.cuoyicuo14)
    }
}

/**
 * 捣乱 戳一戳 震动
 */
fun FragmentActivity.pokeAStamp(isReceive: Boolean) {
    try {
        // Falls back to the window's decor view when the layout has no contentLayout.
        val contentView = findViewById<View?>(R.id.contentLayout)
            ?: window.decorView

        // isReceive sets the direction: a positive translationX when true, a negative one
        // otherwise.
        val objectAnimator: ObjectAnimator = if (isReceive) {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                1f * dp2px(this, 30),
                0f
            ).setDuration(240L)
        } else {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                -1f * dp2px(this, 30),
                0f
            ).setDuration(240L)
        }
        // Two repeats mean three runs of 240 ms, 720 ms in all.
        objectAnimator.repeatCount = 2

        // Slides out 60 dp over 1000 ms and stays there until the next animator brings the content
        // back in 200 ms.
        val objectAnimator1: ObjectAnimator = if (isReceive) {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                1f * dp2px(this, 60)
            ).setDuration(1000L)
        } else {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                -1f * dp2px(this, 60)
            ).setDuration(1000L)
        }

        val objectAnimator2: ObjectAnimator = if (isReceive) {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                1f * dp2px(this, 60),
                0f
            ).setDuration(200L)
        } else {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                -1f * dp2px(this, 60),
                0f
            ).setDuration(200L)
        }

        // Two smaller shakes follow, 16 dp and then 8 dp, 150 ms each.
        val objectAnimator3: ObjectAnimator = if (isReceive) {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                1f * dp2px(this, 16),
                0f
            ).setDuration(150L)
        } else {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                -1f * dp2px(this, 16),
                0f
            ).setDuration(150L)
        }

        val objectAnimator4: ObjectAnimator = if (isReceive) {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                1f * dp2px(this, 8),
                0f
            ).setDuration(150L)
        } else {
            ObjectAnimator.ofFloat(
                contentView,
                "translationX",
                0f,
                -1f * dp2px(this, 8),
                0f
            ).setDuration(150L)
        }

        // Runs the five animators in order: 720 + 1000 + 200 + 150 + 150 = 2220 ms.
        WeakReference(AnimatorSet()).get()?.apply {
            playSequentially(
                objectAnimator,
                objectAnimator1,
                objectAnimator2,
                objectAnimator3,
                objectAnimator4
            )
        }?.start()
    } catch (e: Exception) {
        LogUtilBase.w(e)
    }
}

/**
 * 捣乱 震动屏幕
 */
fun FragmentActivity.knockDoor() {
    try {
        val contentView = findViewById<View?>(R.id.contentLayout)
            ?: window.decorView

        // Each axis shrinks to 85% and returns to full size within 500 ms.
        val scaleAnimationX =
            ObjectAnimator.ofFloat(contentView, "scaleX", 1.0f, 0.85f, 1.0f).setDuration(
                500L
            )
        val scaleAnimationY =
            ObjectAnimator.ofFloat(contentView, "scaleY", 1.0f, 0.85f, 1.0f).setDuration(
                500L
            )
        // Two repeats give three pulses, 1500 ms in all.
        scaleAnimationX.repeatCount = 2
        scaleAnimationY.repeatCount = 2
        WeakReference(AnimatorSet()).get()?.apply {
            // with() starts the Y scale together with the X scale, so the content shrinks evenly.
            play(scaleAnimationX)?.with(scaleAnimationY)
        }?.start()
    } catch (e: Exception) {
        LogUtilBase.w(e)
    }
}

/**
 * 捣乱 敲门
 */
fun ImageView.playerKnockDoor(isReceive: Boolean) {
    try {
        this.setImageResource(if (isReceive) R.drawable.anim_door_left_drawble else R.drawable.anim_door_drawble)
        (this.drawable as AnimationDrawable).start()
        // After 1000 ms the door animation is replaced by the static door frame that matches its
        // direction.
        postDelayed(Runnable {
            setDoor4Frame(
                this,
                isReceive
            )
        }, 1000L)
    } catch (e: Exception) {
        LogUtilBase.w(e)
    }
}

private fun setDoor4Frame(view: ImageView, isReceive: Boolean) {
    if (isViewValid(view)) {
        view.setImageResource(if (isReceive) R.drawable.door_left4 else R.drawable.door4)
    }
}

/** The rolling part of the 2 s dice animation; the thrown face shows after it. */
private const val DURATION_DICE_ASSET = 1500L

/**
 * 捣乱 掷骰子
 */
fun ImageView.playerDice(result: Int): ValueAnimator? {
    // Produces values 0 to 18 over 2000 ms, so each step lasts about 111 ms.
    val valueAnimator =
        WeakReference(ValueAnimator.ofInt(0, 18)).get()

    valueAnimator?.duration = 2000L

    // frame from which the final dice face is shown
    val fromPoint = (18 * DURATION_DICE_ASSET / 2000).toInt()

    // fromPoint is passed as state and result as frame to updateDiceFrame.
    valueAnimator?.addUpdateListener { updateDiceFrame(this, fromPoint, result, it) }

    // The animator replaces any earlier value in the view's tag.
    tag = valueAnimator
    valueAnimator?.start()

    return valueAnimator
}

private fun updateDiceFrame(view: ImageView, state: Int, frame: Int, valueAnimator: ValueAnimator) {
    // Updates are skipped while the view is detached; the animator itself keeps running.
    if (!view.isAttachedToWindow) {
        return
    }

    val currentFrame = valueAnimator.animatedValue as Int
    // For example, value 6 gives index 6 % 4 = 2, which shows dice_action_2.
    val index = currentFrame % diceArrayAnim.size
    if (currentFrame >= state) {
        // The result is zero-based: result 3 gives dice4, and result 6 wraps to dice1.
        val indexEnd = frame % diceArray.size
        view.setImageResource(diceArray[indexEnd])
    } else {
        if (index < diceArrayAnim.size) {
            view.setImageResource(diceArrayAnim[index])
        }
    }
}

/**
 * 捣乱 猜拳
 */
fun ImageView.playerMora(result: Int): ValueAnimator? {
    // The value runs from 0 to result + 9 at 200 ms per step; for example, result 1 gives 10 steps
    // over 2000 ms.
    val number = result + 9
    val valueAnimator =
        WeakReference(ValueAnimator.ofInt(0, number)).get()

    valueAnimator?.duration = number * 200L

    valueAnimator?.addUpdateListener { updateMoraFrame(this, it) }

    tag = valueAnimator
    valueAnimator?.start()

    return valueAnimator
}

private fun updateMoraFrame(view: ImageView, valueAnimator: ValueAnimator) {
    if (!view.isAttachedToWindow) {
        return
    }

    // The cast applies before %, and the last value is (result + 9) % 3. Result 0 gives 0 and ends
    // on mora3, result 1 ends on mora2, and result 2 ends on mora1.
    val frame = valueAnimator.animatedValue as Int % 3
    if (frame < moraArray.size) {
        val drawable = moraArray[frame]
        view.setImageResource(drawable)
    }
}

/**
 * 捣乱 666
 */
fun ImageView.player666(isReceive: Boolean) {
    try {
        this.setImageResource(if (isReceive) R.drawable.anim_six_left_drawble else R.drawable.anim_sex_drawble)
        (this.drawable as AnimationDrawable).start()
        // After 1600 ms the static final frame for the chosen direction is shown.
        postDelayed(Runnable {
            setSix17Frame(
                this,
                isReceive
            )
        }, 1600L)
    } catch (e: Exception) {
        LogUtilBase.w(e)
    }
}

private fun setSix17Frame(view: ImageView, isReceive: Boolean) {
    if (isViewValid(view)) {
        view.setImageResource(if (isReceive) R.drawable.six17 else R.drawable.sex17)
    }
}

/**
 * 捣乱 拳头碎屏
 */
fun ImageView.playerBrokenScreen(isReceive: Boolean) {
    try {
        this.setImageResource(if (isReceive) R.drawable.anim_quantou_left_drawble else R.drawable.anim_quantou_drawble)
        (this.drawable as AnimationDrawable).start()
        // After 1000 ms the fist animation is replaced by its static final frame.
        postDelayed(Runnable {
            setQuantou5Frame(
                this,
                isReceive
            )
        }, 1000L)
    } catch (e: Exception) {
        LogUtilBase.w(e)
    }
}

private fun setQuantou5Frame(view: ImageView, isReceive: Boolean) {
    if (isViewValid(view)) {
        view.setImageResource(if (isReceive) R.drawable.quantou_left5 else R.drawable.quantou5)
    }
}

/**
 * 捣乱 拳头碎屏幕 由于此动画需要顺序播放 因此使用递归
 */
fun FragmentActivity.brokenScreen(index: Int) {
    // Returns without doing anything if the layout has no brokenScreen view.
    val brokenScreenImageView =
        findViewById<ImageView?>(R.id.brokenScreen) ?: return

    // Indices 0 to 9 each show one frame for 100 ms, about 1 second in all; index 10 hides the
    // view and ends the chain.
    if (index < 10) {
        brokenScreenImageView.visible()
        brokenScreenImageView.setImageResource(brokenArray[index])
        // Each step is posted to the view's message queue instead of calling itself directly, so
        // the call stack does not grow.
        brokenScreenImageView.postDelayed(
            Runnable { nextBrokenScreenFrame(brokenScreenImageView, this, index) },
            100L
        )
    } else {
        brokenScreenImageView.gone()
    }
}

private fun nextBrokenScreenFrame(view: ImageView, activity: FragmentActivity, count: Int) {
    // The chain continues only while isViewValid accepts the view; otherwise no further frames are
    // posted.
    if (isViewValid(view)) {
        activity.brokenScreen(count + 1)
    }
}
