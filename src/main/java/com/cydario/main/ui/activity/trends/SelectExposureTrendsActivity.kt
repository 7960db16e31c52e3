/*
 * Shows a titled screen whose whole content is a TrendsFragment set up for the logged-in user.
 * When the base class calls onViewCreated, the title is set and switchContent builds the fragment
 * and swaps it into R.id.contentLayout. That container comes from the layout that
 * viewBindingContent inflates into the base activity's content container.
 */
package com.cydario.main.ui.activity.trends

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySelectExpTrendsLayoutBinding
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel

/**
 * 可使用动态曝光卡的动态
 */
@Route(path = "/main/selectTrends")
class SelectExposureTrendsActivity : BaseTitleActivity<ActivitySelectExpTrendsLayoutBinding, TrendsViewModel>() {


    private fun switchContent() {
        // The arguments bundle has to be attached before the transaction commits. It carries a
        // fixed int "type" of 6, the empty-state flag and the current login id from ConfigOptions.
        val trendsFragment = TrendsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 6)
                putBoolean("isShowEmpty", true)
                putString("id",ConfigOptions.getLoginId() )
            }
        }


        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in contentLayout, so repeated calls leave only one
        // TrendsFragment there.
        fragmentTransaction.replace(R.id.contentLayout, trendsFragment)
        try {
            // commitAllowingStateLoss lets the swap go through after the activity state has been
            // saved, where a plain commit would throw; any other exception is only logged.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }

    }

    override fun createObserver() {


    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        title = "可使用动态曝光卡的动态"
        switchContent()
    }

    override fun viewBindingContent(): ActivitySelectExpTrendsLayoutBinding =
        ActivitySelectExpTrendsLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)


}
