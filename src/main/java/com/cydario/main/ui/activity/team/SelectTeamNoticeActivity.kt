/*
 * Shows a single-choice list of the team_notice_arr strings and returns the position of the chosen
 * one. The caller's "notice" extra sets which row starts marked, each tap moves the mark, and the
 * toolbar's right button sends selectIndex back under "type".
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.main.R
import androidx.recyclerview.widget.RecyclerView

class SelectTeamNoticeActivity : BaseActivity<BaseViewModel>() {
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView)!! }
    /**
     * Stateful adapter: selectIndex is the only record of the choice, and only the row at that
     * position shows the check icon in its right-hand drawable slot.
     */
    private val adapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_join_way) {
        var selectIndex = 0
        override fun convert(holder: BaseViewHolder, item: String) {
            with(holder.getView<TextView>(R.id.tvLable)) {
                text = item
                setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (selectIndex == holder.adapterPosition)
                        R.mipmap.group_ico_select else 0, 0
                )
                // Each tap redraws every row so the earlier mark disappears; the stored index is
                // the holder's position at the moment of the tap.
                setOnClickListener {
                    selectIndex = holder.adapterPosition
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_select_join_way
    override fun onNavigateRightClicked() {
        val intent = Intent()
        // Returns an index into the string array, not the text; with no tap it is the incoming
        // notice value, or 0 if that extra is absent.
        intent.putExtra("type", adapter.selectIndex)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        //初始化标题
        val tbo = ToolBarOptions().apply {
            titleString = getString(R.string.group_info_item15)
            rightString = getString(R.string.determine)
        }
        setToolBar(tbo)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = this.adapter
        // Set before the data is loaded so the first bind already marks the right row.
        adapter.selectIndex = intent.getIntExtra("notice", 0)
        this.adapter.setNewInstance(
            getKtxStringArray(R.array.team_notice_arr).toMutableList()
        )
    }

    override fun createObserver() { /*空实现*/
    }
}
