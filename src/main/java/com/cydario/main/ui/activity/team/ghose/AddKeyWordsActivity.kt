package com.cydario.main.ui.activity.team.ghose

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.ActivityAddKeyWordsLayoutBinding

/**
 * 添加关键字: edits one keyword of a self-help answer and gives it back with its "index" (-1 for a
 * new one) as "keyWord".
 */
class AddKeyWordsActivity : BaseTitleActivity<ActivityAddKeyWordsLayoutBinding, BaseViewModel>() {

    override fun createObserver() {}

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("添加关键字")
        vt.keyWordsInput.setText(intent.getStringExtra("keyWord") ?: "")
        vt.confirmButton.setOnClickDelayedListener {
            val keyWord = vt.keyWordsInput.text.toString().trim()
            if (keyWord.isEmpty()) {
                toast("请输入关键字")
                return@setOnClickDelayedListener
            }
            setResult(RESULT_OK, Intent().putExtra("keyWord", keyWord).putExtra("index", intent.getIntExtra("index", -1)))
            finish()
        }
    }

    override fun viewBindingContent(): ActivityAddKeyWordsLayoutBinding {
        val root = layoutInflater.inflate(R.layout.activity_add_key_words_layout, vb.c, true)
        return ActivityAddKeyWordsLayoutBinding(
            root.findViewById<LinearLayout>(R.id.addKeyWordsRoot),
            root.findViewById<EditText>(R.id.keyWordsInput),
            root.findViewById<TextView>(R.id.confirmButton)
        )
    }
}
