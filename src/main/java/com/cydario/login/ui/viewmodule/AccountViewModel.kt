package com.cydario.login.ui.viewmodule

import android.content.Intent
import android.view.View
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.login.ui.activity.ExperienceLoginActivity
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.login.ui.activity.RegisterActivity

/**
 * The account landing page (/sign/Account): its three buttons lead to login, register and the
 * experience-card login.
 */
class AccountViewModel : BaseViewModel() {

    fun login(v: View) {
        val context = v.context
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    fun register(v: View) {
        val context = v.context
        context.startActivity(Intent(context, RegisterActivity::class.java))
    }

    fun loginExp(v: View) {
        val context = v.context
        context.startActivity(Intent(context, ExperienceLoginActivity::class.java))
    }
}
