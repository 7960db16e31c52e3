/*
 * Hosts a TrendsFragment in contentLayout and feeds it search input from the screen's edit box.
 * Every text change forwards the current text to the fragment with setKeyWord. Only the keyboard's
 * search action calls searchTrends and hides the keyboard. The cancel view finishes the activity.
 * The fragment is created only after both listeners are registered.
 */
package com.cydario.main.ui.activity.trends

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySearchTrendsLayoutBinding
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import app.common2.HandlerPoster

class SearchTrendsActivity : BaseVBActivity<ActivitySearchTrendsLayoutBinding, TrendsViewModel>() {

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun viewBinding(): ActivitySearchTrendsLayoutBinding {
        return ActivitySearchTrendsLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until switchContent runs, and the listeners use ?. so any event before then does
     * nothing.
     */
    private var fragment: TrendsFragment? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvCancel.doClick {
            finish()
        }
        vb.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Reads the field's text, not s, and runs after every edit, so the fragment's
                // keyword follows the box while the search itself waits for the IME action.
                fragment?.setKeyWord(vb.etSearch.text.toString())
            }
        })
        vb.etSearch.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                fragment?.searchTrends()
                AppUtils.hideInputMethod2(this@SearchTrendsActivity,vb.etSearch)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        switchContent()
    }


    private fun switchContent() {
        fragment = TrendsFragment().apply {
            arguments = Bundle().apply {
                // The fragment reads these arguments, type 5 and isShowEmpty true, from its
                // bundle.
                putInt("type", 5)
                putBoolean("isShowEmpty", true)
            }
        }
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager.beginTransaction().apply {
            // The fragment was assigned just above on this same thread, so the !! sees a value
            // here.
            replace(R.id.contentLayout, fragment!!)
            try {
                // Commits even after the activity's state has been saved; any exception is logged
                // with LogUtilBase.w and not rethrown.
                commitAllowingStateLoss()
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
        }
    }

    /**
     * This screen observes no view-model data.
     */
    override fun createObserver() {

    }
}
