/*
 * Lets the user edit a text snippet and hands it back to the calling screen as an activity result.
 * On creation it sets the title and a finish action, keeps a character counter in step with the
 * editor, and pre-fills the editor from the "content" extra. The finish action returns "content"
 * and "id" with RESULT_OK when the text has non-blank characters; otherwise it shows a toast and
 * the screen stays open. Posted callbacks go through a shared main-thread handler.
 */
package com.cydario.me.ui.activity.welcome

import app.common2.HandlerPoster
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.databinding.ActivityInputContentLayoutBinding

/**
 * 文字内容编辑
 */
class InputContentActivity : BaseTitleActivity<ActivityInputContentLayoutBinding,BaseViewModel>() {
    /**
     * Sent back to the caller as the "id" result extra.
     */
    private var contentId:String="";


    override fun createObserver() {

    }



    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onRightClickListener(view: View) {
        val inputContent = vt.etInput.text.toString()
        // Text made only of whitespace is rejected, but text that passes is returned untrimmed, so
        // "  hi " comes back with its spaces.
        if (inputContent.trim().isNotBlank()) {
            val intent = Intent()
            intent.putExtra("content", inputContent)
            intent.putExtra("id", contentId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            toast("欢迎语内容不能为空")
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("文字内容")
        setRightActionBar(label = getString(com.cydario.commonlib.R.string.finish))
        vt.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 60, for example "12/60"; a null Editable counts
                // as 0.
                vt.tvCount.text = "${s?.length?:0}/60"
            }

        })
        //是否有预设文本
        if (intent.hasExtra("content")) {
            val content = intent.getStringExtra("content")
            // The watcher is attached before this call, so preset text also updates the counter.
            vt.etInput.setText(content)
        }
    }
    override fun post(runnable: Runnable): Boolean {
        // A plain post is a delayed post with zero delay.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
    // This activity is passed as the token, so callbacks on the shared handler can be removed by
    // that token.
    return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
}

    override fun viewBindingContent(): ActivityInputContentLayoutBinding {
        // The content is inflated straight into the base layout's content container, under the
        // title bar.
        return ActivityInputContentLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }
}
