/*
 * Hosts one of two fragments in the base title activity's content area, chosen by the "type"
 * intent extra. A type of 1 shows the circle fragment. Any other value, including the default 0,
 * shows the stranger fragment and adds a right action icon. The type is stored in the shared view
 * model, so the right action forwards clicks only in the stranger case. Runnables are posted to
 * the shared main handler, with the activity as the token.
 */
package com.cydario.main.ui.fragment.find

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.common2.HandlerPoster
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityFindSecondLayoutBinding
import com.cydario.main.ui.viewmodel.main.FindViewModel

class FindSecondActivity : BaseTitleActivity<MainActivityFindSecondLayoutBinding, FindViewModel>() {
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        return handler.postAtTime(runnable, this, l)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun viewBindingContent(): MainActivityFindSecondLayoutBinding {

        // The view is inflated unattached and then added by hand, so the returned binding wraps
        // exactly this view inside contentLayout.
        val    view = layoutInflater.inflate(R.layout.main_activity_find_second_layout, vb.contentLayout, false)
        vb.contentLayout.addView(view)
        return MainActivityFindSecondLayoutBinding.bind(view)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        var type = intent.getIntExtra("type",0)
        mViewModel.type = type
        if(mViewModel.type == 1){
            setTitle("趣圈")
            switchContent(CircleFragment())
        }else{
            setTitle("陌友")
            setRightActionBar(R.mipmap.fit_icon)
            switchContent(StrangerFragment())
        }

    }

    override fun createObserver() {

    }

    private fun switchContent(fragment: Fragment) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.replace(R.id.fragment_container, fragment)
        try {
            // Commits even after state has been saved, so a late replace does not throw for that
            // reason; any other exception is only logged.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onRightClickListener(view: View) {
        if (mViewModel.type == 0){
            mViewModel.rightClick(view)
        }
    }

}
