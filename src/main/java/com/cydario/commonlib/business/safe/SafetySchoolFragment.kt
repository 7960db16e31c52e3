/*
 * Shows a safety screen with an image banner, six entries that open SafeSecondActivity, and a
 * two-tab news list. One adapter serves both tabs. Selecting a tab swaps its data between
 * mViewModel.list and mViewModel.noticeList. Results from mViewModel.dynamic arrive through
 * uiState, whose observer refreshes the list or shows an error toast. Item clicks open a
 * notice-detail route or BaseWebKitActivity, depending on the active tab and the item's types.
 */
package com.cydario.commonlib.business.safe

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.uikit.attachment.AnnouncementModel
import com.cydario.commonlib.R
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.databinding.CommFragmentSafetySchoolLayoutBinding
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.baselib.other.startActivity
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.BannerModel
import com.cydario.commonlib.uikit.model.NewsModel

class SafetySchoolFragment : BaseVBFragment<CommFragmentSafetySchoolLayoutBinding, NewsViewModel>() {

    /**
     * 0 means the first tab, whose items come from mViewModel.list; 1 means the second tab, whose
     * items come from mViewModel.noticeList.
     */
    private var tabIndex = 0

    override fun viewBinding(): CommFragmentSafetySchoolLayoutBinding {
        return CommFragmentSafetySchoolLayoutBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = R.layout.comm_fragment_safety_school_layout

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    /**
     * Any state with a non-null dynamic redraws the whole list, whichever tab's list the adapter
     * holds. The adapter keeps a reference to the view model's list, so the data is expected to
     * change in place rather than be replaced.
     */
    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            if (it.dynamic != null) {
                adapter.notifyDataSetChanged()
            }
            it.showError?.let { str -> requireActivity().toast(str) }
        }
    }

    /**
     * Lazy, so mViewModel is ready when the adapter is first built. It starts on mViewModel.list,
     * which matches tabIndex 0.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<NewsModel, BaseViewHolder>(R.layout.me_item_news_layout, mViewModel.list) {
            override fun convert(holder: BaseViewHolder, item: NewsModel) {
                holder.setText(R.id.tvTitle, item.title)
            }
        }
    }

    override fun lazyLoadData() {
        vb.xBanner.setBannerData(
            R.layout.image_banner, mutableListOf(
                BannerModel(R.mipmap.me_banner1),
                BannerModel(R.mipmap.me_banner2),
                BannerModel(R.mipmap.me_banner3),
                BannerModel(R.mipmap.me_banner4),
            )
        )
        // Every banner view is cast to HioImageView and every model to BannerModel; images get 8
        // dp rounded corners.
        vb.xBanner.loadImage { _, model, view, _ ->
            (view as HioImageView).loadCorners((model as BannerModel).url, dip2px(8), 0)
        }
        vb.tvItem1.setOnClickDelayedListener {
            // 信息保护
            startSecond("信息保护", "informationProtection")
        }
        vb.tvItem2.setOnClickDelayedListener {
            // 防骗指南
            startSecond("防骗指南", "cheatPreventionGuide")
        }
        vb.tvItem3.setOnClickDelayedListener {
            // 诈骗案例
            startSecond("诈骗案例", "fraudCases")
        }
        vb.tvItem4.setOnClickDelayedListener {
            // 平台整治
            startSecond("平台整治", "platformRenovation")
        }
        vb.tvItem5.setOnClickDelayedListener {
            // 安全资讯
            startSecond("安全资讯", "safetyConsultation")
        }
        vb.tvItem6.setOnClickDelayedListener {
            // 隐私政策
            startSecond("隐私政策", "agreement")
        }
        // TabLayout selects the first tab added, but the selection listener is attached only
        // afterwards. So no onTabSelected runs for tab 0, and its data comes from dynamic(0)
        // below.
        mutableListOf("最新动态", "海鸥公告").forEach {
            val tab1 = vb.mTabLayout.newTab()
            tab1.text = it
            vb.mTabLayout.addTab(tab1)
        }

        vb.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, which shows the first list.
                tabIndex = tab?.position ?: 0
                if (tabIndex == 1) {
                    // 海鸥公告
                    adapter.setNewInstance(mViewModel.noticeList)
                    // The request runs only while the notice list is null or empty. A filled list
                    // is reused on later visits, but an empty result triggers another request on
                    // each selection.
                    if (mViewModel.noticeList.isNullOrEmpty()) {
                        mViewModel.dynamic(1)
                    }
                } else {
                    adapter.setNewInstance(mViewModel.list)
                }


            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        vb.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter

        // Loads tab 0's data; the result reaches the list through the uiState observer.
        mViewModel.dynamic(0)
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.data[position]
            if(tabIndex == 1) {
                 // On tab 1, items whose types is not 2 are copied field by field into an
                 // AnnouncementModel for the detail route. Items with types 2 open content as a
                 // url in BaseWebKitActivity.
                 if (item.types != 2) {
                     // 跳转到公告详情
                     ARouter.getInstance().build("/main/noticeDetail").withSerializable("model", AnnouncementModel() .apply {
                         cover = item.cover
                         id = item.id
                         content = item.content
                         types =  item.types
                         title = item.title
                         createTime = item.createTime
                         subtitle = item.subtitle
                     }).navigation()
                } else {
                    startActivity<BaseWebKitActivity>("url" to item.content, "title" to item.title)
                }
            } else {
                // 2是网页，其余按文本显示
                if (item.types != 2) {
                    // Sends content under the "content" key instead of "url", so
                    // BaseWebKitActivity gets the text itself, not an address to load.
                    startActivity<BaseWebKitActivity>("content" to item.content, "title" to item.title)
                } else {
                    startActivity<BaseWebKitActivity>("url" to item.content, "title" to item.title)
                }
            }
        }
    }

    /**
     * Passes the display title and the type key as extras, unchanged.
     */
    private fun startSecond(title: String, type: String) {
        startActivity<SafeSecondActivity>("title" to title, "type" to type)
    }

}
