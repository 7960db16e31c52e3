/*
 * Lets the user pick one of three comment-permission rows and returns the choice to the caller.
 * The selection lives in index, 0 to 2, which matches the rows from top to bottom. It is read from
 * the "canComment" extra as 2 minus its value and sent back in the "type" extra with the same
 * inversion. Each row click updates index and runs initController again, so the rows are rebuilt
 * with the new selection marked.
 */
package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.cydario.commonlib.business.activity.BaseControllerActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.widget.controller.ItemController
import app.common2.HandlerPoster

class SelectCommentAuthorityActivity : BaseControllerActivity<BaseViewModel>() {

    /**
     * A value outside 0..2 marks no row as selected, because each row compares index with its own
     * fixed position.
     */
    private var index = 0

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }


    override fun initController() {
        super.initController()
        // All three rows share this pattern: the click sets index and then reruns initController,
        // so setSelectedItem is evaluated again against the new value.
        vt.itemController.add(
            ItemController(this)
                .asStyle(ItemController.ItemStyle.NORMAL)
                .setTitle("所有人可评论")
                .setSelectedItem(index == 0)
                .onItemClick {
                    index = 0
                    initController()
                }
        )
        vt.itemController.add(
            ItemController(this)
                .asStyle(ItemController.ItemStyle.NORMAL)
                .setTitle("我的好友可评论")
                .setSectionSpace()
                .setSelectedItem(index == 1)
                .onItemClick {
                    index = 1
                    initController()
                }
        )
        vt.itemController.add(
            ItemController(this)
                .asStyle(ItemController.ItemStyle.NORMAL)
                .setTitle("所有人都不可评论")
                .setSectionSpace()
                .setSelectedItem(index == 2)
                .onItemClick {
                    index = 2
                    initController()
                }
        )
    }

    override fun initLayout() {
        // Maps canComment to a row: 2 gives 0, 1 gives 1, 0 gives 2, and a missing extra defaults
        // to 2, which gives the first row. An input such as 3 gives -1. The value is assigned
        // before super.initLayout runs.
        index =  2 - intent.getIntExtra("canComment",2)
        super.initLayout()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("哪些人可以评论我")
        setRightActionBar(label = "完成")
    }


    override fun onRightClickListener(view: View) {
        val intent = Intent()
        // Applies the inverse mapping, so row 0 returns 2 and row 2 returns 0. The value is stored
        // under "type", not under the "canComment" key that was read on entry.
        intent.putExtra("type",2 - index)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * No view-model data is observed; the result is returned only through setResult.
     */
    override fun createObserver() {

    }
}
