/*
 * Hosts two tabs of blessing bag records in a ViewPager2, and each tab is a BlessingRecordFragment
 * whose "type" argument is its page position. The right action bar shows a year, which starts as
 * the current year. Tapping it opens SelectBlessingRecordTimeDialog, and the chosen value relabels
 * the bar and is passed to each created fragment through updateTime.
 */
package com.cydario.main.ui.activity.blessing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.velretia.socket.utils.DateUtils
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.main.databinding.MainActivityBlessingRecordLayoutBinding
import com.cydario.main.ui.view.SelectBlessingRecordTimeDialog
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel

class BlessingRecordActivity : BaseTitleActivity<MainActivityBlessingRecordLayoutBinding,BlessingBagViewModel>(){

    /**
     * List order fixes each fragment's type argument, 0 for the first title and 1 for the second,
     * and its size sets the page count.
     */
    private val tabTitles: MutableList<String> = mutableListOf("我收到的","我发出的")

    override fun onRightClickListener(view: View) {
        XPopup.Builder(
            this
        )
            .hasShadowBg(false)
            .asCustom(SelectBlessingRecordTimeDialog(this@BlessingRecordActivity, object : BaseCallBack { override fun callBack(data: Any) {
                // pages are tagged "f<position>" by FragmentStateAdapter
                tabTitles.forEachIndexed { index, _ ->
                    setRightActionBar(null,"${data}年")
                    // FragmentStateAdapter tags pages "f<position>", so a page that was never
                    // created returns null here and the is check skips it.
                    val fragment = supportFragmentManager.findFragmentByTag("f$index")
                    if (fragment is BlessingRecordFragment){
                        fragment.updateTime("$data")
                    }
                }
            } }))
            .show()

    }

    override fun createObserver() {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("福袋记录")
        setRightActionBar(null,"${DateUtils.getCurData("yyyy")}年")
        setRightColor(com.cydario.commonlib.R.color.color_333333)
        vt.mViewPager.isUserInputEnabled = true
        // Each page gets a new fragment whose only argument is its position, read back under the
        // "type" key.
        vt.mViewPager.adapter = object : FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                return BlessingRecordFragment().apply {
                    this.arguments = Bundle().apply {
                        this.putInt("type",position)
                    }
                }
            }
            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
        // The third argument keeps tabs in sync when the adapter changes, and the fourth turns off
        // smooth scrolling, so a tab tap jumps straight to its page.
        TabLayoutMediator(vt.mTabLayout,vt.mViewPager,true, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun viewBindingContent(): MainActivityBlessingRecordLayoutBinding {
        // Inflates with attachToParent true, so the content is added into vb.container as it is
        // created.
        return MainActivityBlessingRecordLayoutBinding.inflate(
            layoutInflater,
            vb.container,
            true
        )
    }
}
