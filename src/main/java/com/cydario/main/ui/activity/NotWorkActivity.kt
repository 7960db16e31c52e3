package com.cydario.main.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.main.R

/**
 * 网络不可用：首页连接出错时点进来看的说明页
 */
@Route(path = "/main/NotWork")
class NotWorkActivity : BaseActivity<BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_not_work_layout

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleId = R.string.not_work_title
        })
    }

    override fun createObserver() {
    }
}
