package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.me.R
import com.cydario.me.databinding.ActivivtyChangeOnlyLayoutBinding

/**
 * 唯一昵称（持唯名卡的用户改昵称时先到这里）：显示当前的唯一昵称，点它进入昵称编辑（类型 6，唯名卡昵称）。
 */
class ChangeOnlyActivity : BaseTitleActivity<ActivivtyChangeOnlyLayoutBinding, BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.set_title7))
        vt.contentText.setOnClickDelayedListener {
            startActivity(
                Intent(this, EditUserInfoActivity::class.java)
                    .putExtra("type", 6)
                    .putExtra("content", loginUserInfo()?.nickName)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown again on return, so a name changed in the editor appears here.
        vt.contentText.text = loginUserInfo()?.nickName ?: ""
    }

    override fun createObserver() {
    }

    override fun viewBindingContent(): ActivivtyChangeOnlyLayoutBinding {
        val view = layoutInflater.inflate(R.layout.activivty_change_only_layout, vb.contentLayout, false)
        vb.contentLayout.addView(view)
        return ActivivtyChangeOnlyLayoutBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.tvTitle),
            view.findViewById<TextView>(R.id.tvContent)
        )
    }
}
