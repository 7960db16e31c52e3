/*
 * Lists topics from TrendsViewModel.getTalkList and returns the tapped topic to the caller.
 * loadData starts the request, and createObserver passes each uiState list to submitList and shows
 * any error as a toast. The click handler set in buildViews puts "subjectId" and "subjectName"
 * into the result with RESULT_OK and closes the screen.
 */
package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.model.TalkModel
import com.cydario.main.ui.activity.trends.adapter.SelectTalkAdapter
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel

/**
 * 选择话题
 */
class SelectTalkActivity : BaseRecyclerActivity<TalkModel, TrendsViewModel>() {
    /**
     * 构建视图
     */
    override fun buildViews() {
        title = "话题"
        setAdapter(SelectTalkAdapter())
        setOnItemClick { position ->
            val positionItem = getPositionItem(position)
            val intent = Intent()
            intent.putExtra("subjectId", positionItem.id)//话题Id
            intent.putExtra("subjectName", positionItem.subjectName)//话题名
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 创建监听
     */
    override fun createObserver() {
        val uiState = mViewModel.uiState
        uiState.observe(this, Observer { mUiState ->
            mUiState.getTalkList?.let { submitList(it) }
            mUiState.showError?.let { this.toast(it) }
        })
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        mViewModel.getTalkList()
    }

}
