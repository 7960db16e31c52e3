/*
 * Bottom popup that lets the user review three security questions and their answers before saving
 * them. The question texts come from the array and the answers from the map's comma-joined entry.
 * On confirm, the same map is handed to the view model's setProblem and the popup closes.
 */
package com.cydario.me.view.securty

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.AccountManagerViewModel

class ConfirmSecretSecurityDialog(
    context: Context,
    val mViewModel: AccountManagerViewModel,
    val map: HashMap<String, String>,
    val problems: Array<String?>
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_confirm_secrety_layout
    }

    override fun onCreate() {
        val spinner1 = findViewById<TextView>(R.id.spinner1)
        val spinner2 = findViewById<TextView>(R.id.spinner2)
        val spinner3 = findViewById<TextView>(R.id.spinner3)
        val etAnswer1 = findViewById<TextView>(R.id.etAnswer1)
        val etAnswer2 = findViewById<TextView>(R.id.etAnswer2)
        val etAnswer3 = findViewById<TextView>(R.id.etAnswer3)

        spinner1.text = problems[0]
        spinner2.text = problems[1]
        spinner3.text = problems[2]
        // Answers are stored comma-joined in question order. At least three parts are needed,
        // because indices 0 to 2 are read without a bounds check.
        val split = map["answers"]?.split(",")
        if (split != null) {
            etAnswer1.text = split[0]
            etAnswer2.text = split[1]
            etAnswer3.text = split[2]
        }

        findViewById<View>(R.id.tvCancel).setOnClickDelayedListener {
            this.dismiss()
        }
        findViewById<View>(R.id.tvStart).setOnClickDelayedListener {
            mViewModel.setProblem(map)
            this.dismiss()
        }
    }
}
