/*
 * Sets up the team label screen as an extension on SetTeamLableActivity. If the view model has no
 * team, it reports a data error and closes. Otherwise it gives two lists four-column grids,
 * attaches the view model's label adapter with a delete handler, and adds spacing to both grids.
 * It then initialises seven more lists and installs an empty placeholder before the first
 * updateLabelView call. Deleting a label removes it from selectData by position and redraws
 * through updateLabelView.
 */
package com.cydario.main.ui.activity.team

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.databinding.ActivitySetTeamLableBinding

fun SetTeamLableActivity.bindSetTeamLable(binding: ActivitySetTeamLableBinding) {
    // finish() does not stop this function, so the return is what keeps the binding code below
    // from running without a team.
    if (mViewModel.team == null) {
        toast(getString(com.cydario.commonlib.R.string.base_data_exception))
        finish()
        return;
    }

    //绑定Adapter
    binding.run {
        labelRecyclerView.layoutManager = GridLayoutManager(this@bindSetTeamLable, 4)
        customRecyclerView.layoutManager = GridLayoutManager(this@bindSetTeamLable, 4)
        labelRecyclerView.adapter = mViewModel.lableAdapter
        mViewModel.lableAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this@bindSetTeamLable, adapter, view, position)
        }

        // One transparent colour serves both decorations, so the grids get 6dp spacing without a
        // visible divider colour.
        var trasnColor = getKtxColor(com.cydario.baselib.R.color.transparent)
        customRecyclerView.addItemDecoration(
            GridItemDecoration(
                6f.dip2px(),
                6f.dip2px(),
                trasnColor!!,
                false
            )
        )
        labelRecyclerView.addItemDecoration(
            GridItemDecoration(
                6f.dip2px(),
                6f.dip2px(),
                trasnColor!!,
                false
            )
        )
        initRecylerView(binding.mRecyclerView1, listData1)
        initRecylerView(binding.mRecyclerView2, listData2)
        initRecylerView(binding.mRecyclerView3, listData3)
        initRecylerView(binding.mRecyclerView4, listData4)
        initRecylerView(binding.mRecyclerView5, listData5)
        initRecylerView(binding.mRecyclerView6, listData6)
        initRecylerView(binding.mRecyclerView7, listData7)

        // The placeholder is inflated with no parent and handed to the adapter before
        // updateLabelView runs, so an empty label list shows the prompt text on the first render.
        emptyView = LayoutInflater.from(this@bindSetTeamLable)
            .inflate(R.layout.me_empty_lable_layout, null)
        emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "选择/填写群标签的内容"
        mViewModel.lableAdapter.setEmptyView(emptyView!!)
        updateLabelView()
    }
}

/**
 * The clicked position is used directly as an index into selectData, so this relies on the
 * adapter's rows matching selectData in the same order.
 */
private fun onItemChildClick(activity: SetTeamLableActivity, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    when(view.id) {
        R.id.ivDelete -> {
            activity.mViewModel.selectData.removeAt(i)
            activity.updateLabelView()
        }
    }
}
