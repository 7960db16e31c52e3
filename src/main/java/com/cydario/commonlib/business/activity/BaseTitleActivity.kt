/*
 * Gives screens a shared title bar with left and right actions, built on the ViewBinding activity
 * base. The base class's initDataBind inflates the bar layout as vb and passes its root to
 * setContentView. The override of setContentView here then builds the screen's own binding vt and
 * wires the left button as a back action. The setters that follow only restyle views inside vb, so
 * they need the bar binding to exist, and several are thin combinations of setTitle and
 * setRightActionBar. Posted runnables go to the shared main handler.
 */
package com.cydario.commonlib.business.activity

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBinding
import app.common2.HandlerPoster
import com.cydario.commonlib.R
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.BaseTitleActivityLayoutBinding
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setTextOrHide
import com.cydario.commonlib.helper.ext.visible

/**
 * VB is the type of the screen's own content binding kept in vt, while the bar binding type is
 * fixed to BaseTitleActivityLayoutBinding.
 */
abstract class BaseTitleActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVBActivity<BaseTitleActivityLayoutBinding, VM>() {
    /// 内容布局
    lateinit var vt: VB

    /// Public Methods
    override fun setContentView(view: View) {
        super.setContentView(view)
        // Runs after the bar root is set, so vb is ready here. vt is only assigned in this call,
        // so reading it earlier throws UninitializedPropertyAccessException, and a second
        // setContentView call builds vt again.
        initTitleLayout()
    }

    private fun initTitleLayout() {
        vt = viewBindingContent()
        // Resets the left button to the default back icon and keeps any text already shown, since
        // label stays null.
        setLeftActionBar(icon = R.mipmap.base_nav_ico_back)
        vb.tvLeft.doClick {
            onLeftClickListener(it)
        }
    }

    open fun onLeftClickListener(view: View) {
        // By default the left button acts like the system back key; override to change it.
        onBackPressed()
    }

    open fun onRightClickListener(view: View) {
    }

    fun leftGone() {
        vb.tvLeft.gone()
    }

    abstract fun viewBindingContent(): VB

    override fun viewBinding(): BaseTitleActivityLayoutBinding {
        return BaseTitleActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * Passing this activity as the token lets every runnable it posted be removed from the shared
     * handler in one call.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    /**
     * @param icon resId
     * @param label text
     */
    open fun setLeftActionBar(icon: Int? = null, label: CharSequence? = null) {
        // A null icon clears every compound drawable, while a null label keeps the current text,
        // so text set earlier survives an icon-only call.
        icon?.let { vb.tvLeft.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0) }
            ?: run { vb.tvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) }
        label?.let { vb.tvLeft.text = label }
    }

    /**
     * @param icon resId
     * @param label text
     */
    open fun setRightActionBar(icon: Int? = null, label: CharSequence? = null) {
        // Both null hides the button. Otherwise a null label blanks the text and a null icon
        // removes the drawable, so setTitleOrRightIcon also clears any right text. The click
        // listener is set again on each visible call, replacing the previous one.
        if (icon == null && label == null) {
            vb.tvRight.gone()
        } else {
            vb.tvRight.visible()
            icon?.let { vb.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0) }
                ?: run { vb.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) }
            vb.tvRight.text = label ?: ""
            vb.tvRight.setOnClickListener { onRightClickListener(it) }
        }

    }

    /**
     * Set Title Background Color
     */
    fun setTitleBackgroundColor(@ColorRes color: Int) {
        vb.titleLayout.setBackgroundColor(getKtxColor(color))
    }

    /**
     * Enable or disable the right action.
     */
    fun setRightEnabled(isEnabled: Boolean) {
        vb.tvRight.isEnabled = isEnabled
    }

    /**
     * Right action text color
     */
    fun setRightColor(@ColorRes color: Int) {
        vb.tvRight.setTextColor(getKtxColor(color))
    }


    /**
     * Right action text color and background
     */
    fun setRightTheme(@DrawableRes bg: Int, @ColorRes textColor: Int) {
        vb.tvRight.setTextColor(getKtxColor(textColor))
        vb.tvRight.setBackgroundResource(bg)
        // Pill style with 16dp side padding, plus a 12dp end margin and 28dp height that apply
        // only when the button sits in a RelativeLayout.
        vb.tvRight.setPadding(dip2px(16), 0, dip2px(16), 0)
        (vb.tvRight.layoutParams as? RelativeLayout.LayoutParams)?.let {
            it.marginEnd = dip2px(12)
            it.height = dip2px(28)
        }
    }

    /**
     * Set Sub Title Text, hidden when empty.
     */
    fun setSubTitle(title: CharSequence?) {
        vb.tvTitleSub.setTextOrHide(title)
    }

    /**
     * Title drawable on the right side
     */
    fun setTitleDrawableRight(@DrawableRes res: Int) {
        vb.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
    }

    /**
     * Writes to the bar's title view instead of the window title; null shows empty text.
     */
    override fun setTitle(title: CharSequence?) {
        vb.tvTitle.text = title ?: ""
    }

    override fun setTitle(titleId: Int) {
        vb.tvTitle.setText(titleId)
    }

    /**
     * @param title Text
     * @param label Right text : nullable
     */
    fun setTitleOrRight(title: String, label: CharSequence? = null) {
        setTitle(title)
        setRightActionBar(null, label)
    }

    /**
     * @param titleId Text resId
     * @param icon Right icon : nullable
     */
    fun setTitleOrRightIcon(titleId: Int, icon: Int? = null) {
        setTitle(titleId)
        setRightActionBar(icon)
    }

    /**
     * @param title Text
     * @param icon Right icon : nullable
     */
    fun setTitleOrRightIcon(title: String, icon: Int? = null) {
        setTitle(title)
        setRightActionBar(icon)
    }

    /**
     * set title text color
     */
    fun setTitleTextColor(@ColorRes color: Int) {
        vb.tvTitle.setTextColor(getKtxColor(color))
    }

    fun setTitleThemeColor(@ColorRes colorBg: Int, @ColorRes tintColor: Int) {
        setTitleBackgroundColor(colorBg)
        setRightColor(tintColor)
        setTitleTextColor(tintColor)
        // If the drawable cannot be loaded, the left icon stays as it was.
        getKtxDrawable(R.mipmap.base_nav_ico_back)?.let {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            val drawable = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(drawable, getKtxColor(tintColor))
            vb.tvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

}
