/*
 * Forces the DataBinding path of BaseActivity by setting the flag before super.onCreate, so
 * initLayout calls initDataBind instead of setContentView. The binding then lives from
 * initDataBind until onDestroy, and db throws outside that window. setToolBar and setRightContent
 * configure title, right and left views found inside the toolbar view.
 */
package com.cydario.commonlib.business.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cydario.baselib.R
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setKtxVisible

import app.common2.HandlerPoster

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM>() {

    private var _db: DB? = null
    /**
     * Throws IllegalStateException whenever _db is null, which holds before initDataBind and after
     * onDestroy.
     */
    val db: DB get() = _db ?: error("DataBinding未初始化，请勿在initDataBind()之前或onDestroy()之后访问db")
    var toolbar: View? = null
    var tvRightBase: AppCompatTextView? = null
    var title: AppCompatTextView? = null


    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun post(runnable: Runnable) = postDelayed(runnable, 0)


    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because BaseActivity's initLayout reads this flag
        // there.
        setUserDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    override fun initDataBind() {
        //DataBindingUtil会自动inflate视图并绑定
        _db = DataBindingUtil.setContentView<DB>(this, getLayoutId())
        // Setting the activity as lifecycle owner lets LiveData bound in the layout update the
        // views.
        db.lifecycleOwner = this
        // Runs inside initLayout, after mViewModel is created but before onIntentData and
        // onViewCreated.
        onBindViewModel(_db!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds after super.onDestroy, then drops the owner and the reference, so later db
        // access fails fast.
        _db?.unbind()
        _db?.lifecycleOwner = null
        _db = null
    }

    abstract fun onBindViewModel(binding: DB)

    /**
     * 自定义ToolBar
     * @param options ToolBarOptions
     * @param toolBarId Int
     */
    open fun setToolBar(options: ToolBarOptions, toolBarId: Int = R.id.titleBar) {
        // The title is looked up inside the toolbar; if no view has toolBarId, title stays null
        // and later title and right setup is skipped.
        toolbar = (findViewById<View>(toolBarId)).also {
            title = it?.findViewById<AppCompatTextView>(com.cydario.commonlib.R.id.tvTitle)
        }?.apply {
            setBackgroundColor(ContextCompat.getColor(this@BaseDbActivity, options.titleBgColor))
        }
        //设置标题
        when {
            // titleId wins over titleString; a null or empty titleString leaves the current title
            // untouched.
            options.titleId != 0 -> title?.setText(options.titleId)
            options.titleString?.isNotEmpty() == true -> title?.setText(options.titleString)
        }
        // For example, rightString "" with rightId 0 gives false: the right view is hidden and no
        // click handler is set.
        val isExist = !TextUtils.isEmpty(options.rightString) || options.rightId > 0
        tvRightBase = toolbar?.findViewById<AppCompatTextView?>(com.cydario.commonlib.R.id.tvRight).also {
            it?.setKtxVisible(isExist)
        }?.apply {
            setText(options.rightString)
            // Clears drawables when no icon is given, so an icon from an earlier call is removed.
            if (options.rightId > 0) setCompoundDrawablesWithIntrinsicBounds(0, 0, options.rightId, 0)
            else setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (isExist) tvRightBase?.doClick { onNavigateRightClicked() }
        toolbar?.findViewById<TextView>(com.cydario.commonlib.R.id.tvLeft)?.apply {
            // A null navigateId falls back to the default back icon.
            setCompoundDrawablesWithIntrinsicBounds(options.navigateId
                ?: com.cydario.commonlib.R.mipmap.base_nav_ico_back, 0, 0, 0)
            // The left button calls finish directly, which also plays endOverrideAnim.
            setOnClickListener { finish() }
        }
    }

    /**
     * on navigate up clicked
     *
     */
    open fun onNavigateUpClicked() {
        // Routes through onBackPressed, so any override of back handling applies here too.
        onBackPressed()
    }

    /**
     * toolbar--->RightBaseBottom文字图标
     * @param s String
     * @param icon Int
     */
    fun setRightContent(s: String = "", @DrawableRes icon: Int = 0) {
        // An icon of 0 leaves any existing drawable in place; for example, setRightContent("Save")
        // keeps an earlier icon.
        if (icon != 0) tvRightBase?.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        tvRightBase?.text = s
        // The view is hidden only when there is no new icon and the text is empty per isEmptyBase.
        // For example, ("", 0) hides it, while ("", some icon) shows the icon alone.
        tvRightBase?.visibility = if (icon == 0 && s.isEmptyBase()) View.GONE else View.VISIBLE
    }

    /**
     * on navigate right clicked
     *
     */
    open fun onNavigateRightClicked() {
    }
}
