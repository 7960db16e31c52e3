package com.cydario.baselib.base.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cydario.baselib.R
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setKtxVisible

/**
 * The layout-id screens of the older base: commonlib's BaseActivity (view model, layout, the
 * onViewCreated/createObserver order) with the title bar that setToolBar fills from
 * ToolBarOptions, as BaseDbActivity does for the data-binding screens.
 */
abstract class BaseActivity<VM : BaseViewModel> : com.cydario.commonlib.business.activity.BaseActivity<VM>() {
    var toolbar: View? = null
    var tvRightBase: AppCompatTextView? = null

    /** Fills the title bar (view toolBarId of the layout): colour, title, right button, back. */
    open fun setToolBar(options: ToolBarOptions, toolBarId: Int = R.id.titleBar) {
        toolbar = findViewById<View>(toolBarId)?.apply {
            setBackgroundColor(ContextCompat.getColor(this@BaseActivity, options.titleBgColor))
        }
        val title = toolbar?.findViewById<TextView>(com.cydario.commonlib.R.id.tvTitle)
        when {
            options.titleId != 0 -> title?.setText(options.titleId)
            options.titleString.isNotEmpty() -> title?.text = options.titleString
        }
        val isExist = !TextUtils.isEmpty(options.rightString) || options.rightId > 0
        tvRightBase = toolbar?.findViewById<AppCompatTextView?>(com.cydario.commonlib.R.id.tvRight)?.apply {
            setKtxVisible(isExist)
            text = options.rightString
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (options.rightId > 0) options.rightId else 0, 0)
        }
        if (isExist) tvRightBase?.doClick { onNavigateRightClicked() }
        toolbar?.findViewById<TextView>(com.cydario.commonlib.R.id.tvLeft)?.apply {
            setCompoundDrawablesWithIntrinsicBounds(options.navigateId ?: com.cydario.commonlib.R.mipmap.base_nav_ico_back, 0, 0, 0)
            setOnClickListener { onNavigateUpClicked() }
        }
    }

    open fun onNavigateUpClicked() {
        onBackPressed()
    }

    open fun onNavigateRightClicked() {
    }
}
