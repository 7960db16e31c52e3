/*
 * Displays one announcement passed in under the "model" extra, showing its title, its subtitle and
 * its HTML content.
 */
package com.cydario.main.ui.activity

import android.os.Bundle
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.uikit.attachment.AnnouncementModel
import com.cydario.main.R
import kotlinx.android.synthetic.main.activity_announ_detail.*

class AnnouncementDetailActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int{
        return R.layout.activity_announ_detail
    }

    override fun createObserver(): Unit {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.setTitleString("公告详情")
        setToolBar(toolBarOptions)


        // Needs the "model" extra, because the cast throws if the extra is absent or of another
        // type.
        var model = intent.getSerializableExtra("model") as AnnouncementModel
        tvTitle.text = model.title
        // The tvTime view receives the subtitle.
        tvTime.text = model.subtitle
        // The content is rendered as HTML in UTF-8, with null base and history URLs.
        tvContent.loadDataWithBaseURL(null, model.content, "text/html", "UTF-8", null)
    }

}
