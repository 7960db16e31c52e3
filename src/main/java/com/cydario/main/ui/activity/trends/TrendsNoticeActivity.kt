/*
 * Shows the list of interaction notices for posts. Tapping a notice opens that post's detail
 * screen, and the title-bar action clears all notices after the user confirms. loadData asks the
 * view model for the list using requestMap. The uiState observer then passes results to
 * submitList, calls refresh after a successful clear, and shows errors as toasts.
 */
package com.cydario.main.ui.activity.trends

import android.view.View
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialogCancel
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.model.TrendsNoticeModel
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel

class TrendsNoticeActivity : BaseRecyclerActivity<TrendsNoticeModel, TrendsViewModel>() {

    private val adapter = TrendsNoticeAdapter(R.layout.item_trends_notice_layout)

    override fun buildViews() {
        setTitle("互动消息")
        setRightActionBar(null, "清空消息")
        setAdapter(adapter)
        setOnItemClick {
            val model = getPositionItem(it)
            // A notice whose post has delFlag 1 only shows an info bottom dialog; any other notice
            // opens the detail screen with dynamicId under the "id" key.
            if (model.delFlag == 1) this@TrendsNoticeActivity.showMessageBottomDialogCancel(
                "动态不可见或已删除",
                "我知道了",
                null,
                false
            )
            else {
                startActivity<TrendsDetailActivity>(
                    "id" to model.dynamicId
                )
            }
        }
    }

    override fun onRightClickListener(view: View) {
        this.showMessageDialog("您确定清空所有消息吗？", object : ICustomDialog {
            override fun cancel() {}

            override fun confirm() {
                mViewModel.trendsNoticeListClean()
            }

        })
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            it.getTrendsNoticeList?.let {
                submitList(it)
            }
            if (it.trendsNoticeListClean) {
                refresh()
            }
            // The header or footer is closed before the error toast.
            it.showError?.let {
                closeHeaderOrFooter()
                toast(it)
            }
        }
    }

    override fun loadData() {
        mViewModel.getTrendsNoticeList(requestMap)

    }

}
