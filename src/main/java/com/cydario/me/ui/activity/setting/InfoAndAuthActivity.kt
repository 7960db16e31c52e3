package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.me.R
import com.cydario.me.databinding.ActivityInfoAndAuthLayoutBinding
import org.jetbrains.anko.startActivity

/**
 * 个人信息与权限（关于页进入）：个人信息收集清单、系统权限管理。
 */
class InfoAndAuthActivity : BaseTitleActivity<ActivityInfoAndAuthLayoutBinding, BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("个人信息与权限")
        vt.firstTextView.setOnClickDelayedListener {
            startActivity<UserInfoMenuActivity>()
        }
        vt.secondTextView.setOnClickDelayedListener {
            startActivity<AuthManagementAct>()
        }
    }

    override fun createObserver() {
    }

    override fun viewBindingContent(): ActivityInfoAndAuthLayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_info_and_auth_layout, vb.contentLayout, false)
        vb.contentLayout.addView(view)
        return ActivityInfoAndAuthLayoutBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.tvItem1),
            view.findViewById<TextView>(R.id.tvItem2)
        )
    }
}
