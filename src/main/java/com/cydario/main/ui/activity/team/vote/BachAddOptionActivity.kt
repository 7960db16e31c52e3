/*
 * Screen for entering many vote options at once, one per line. A "content" extra, if present,
 * pre-fills the editor. The text watcher enables the right button whenever the text is not empty.
 * The right-button handler cleans and checks the lines, caps their count, and returns them to the
 * caller as a newline-joined "content" extra with RESULT_OK before closing.
 */
package com.cydario.main.ui.activity.team.vote

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.databinding.ActivityBachAddOptionLayoutBinding

class BachAddOptionActivity : BaseTitleActivity<ActivityBachAddOptionLayoutBinding, BaseViewModel>() {

    override fun createObserver() {

    }

    override fun onRightClickListener(view: View) {
        val content = vt.etContent.text.toString()
        if (content.isEmptyBase()) {
            return
        }
        // Splits on newlines, drops blank lines and keeps only the first of any duplicate; e.g.
        // "a\n\nb\na" becomes [a, b].
        val list = content.split("\n").filter { it.isNotBlank() }.distinct()
        // Fewer than two distinct options shows a toast and leaves the screen open.
        if (list.size < 2) {
            toast("至少输入两项，不可重复")
            return
        }
        // at most 30 options are passed back
        val finalList = if (list.size > 30) {
            // With 35 options, only indexes 0 to 29 are kept in input order, and the rest are
            // dropped without notice.
            list.subList(0, 30)
        } else {
            list
        }
        val intent = Intent()
        intent.putExtra("content", finalList.joinToString("\n"))
        setResult(RESULT_OK, intent)
        AppUtils.hideInputMethod2(this, vt.etContent)
        finish()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitleOrRight("批量添加", "确定")
        vt.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                vb.tvRight.isEnabled = !string.isEmptyBase()
            }
        })
        if (intent.hasExtra("content")) {
            vt.etContent.setText(intent.getStringExtra("content").toString())
        }
        // This runs after setText, so even pre-filled text leaves the button disabled until the
        // user edits again.
        vb.tvRight.isEnabled = false
    }

    override fun viewBindingContent(): ActivityBachAddOptionLayoutBinding {
        // The layout is inflated into the title screen's content container and attached there.
        return ActivityBachAddOptionLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }
}
