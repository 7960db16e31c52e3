/*
 * Lets the user pick one entry from SettingTrendsActivity.lookRanges in a single-choice list and
 * returns its index to the caller. initLayout reads the starting index from the "type" extra
 * before the base layout is built. initController renders one item per entry and checks the one
 * whose index equals type. Tapping an item stores its index and rebuilds the list, and the
 * right-hand "完成" action returns type with RESULT_OK.
 */
package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cydario.commonlib.business.activity.BaseControllerActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.widget.controller.ItemController

/**
 * 选择允许好友查看动态的范围
 */
class SelectLookRangeActivity : BaseControllerActivity<BaseViewModel>() {

    /**
     * Index into lookRanges of the checked entry; it is 0 when the caller passes no "type" extra.
     */
    private var type = 0

    override fun createObserver() {

    }

    override fun initController() {
        super.initController()
        for (index in SettingTrendsActivity.lookRanges.withIndex()) {
            vt.itemController.add(
                ItemController(this)
                    .asStyle(ItemController.ItemStyle.NORMAL)
                    .setTitle(index.value)
                    .setSelectedItem(type == index.index)
                    .onItemClick {
                        // The index is stored before initController runs again, so the rebuilt
                        // items mark the tapped entry as selected.
                        type = index.index
                        initController()
                    }
            )
        }


    }

    override fun initLayout() {
        // This is read before super.initLayout so type already holds the caller's value when the
        // base setup runs.
        type = intent.getIntExtra("type", 0)
        super.initLayout()
    }


    /**
     * 标题右边的点击事件
     */
    override fun onRightClickListener(view: View) {
        val intent = Intent()
        intent.putExtra("type", type)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }


    /**
     * 初始化标题
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        //允许好友查看动态范围
        title = "允许好友查看动态范围"
        setRightActionBar(null, "完成")
    }
}
