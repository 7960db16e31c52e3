/*
 * Keeps exactly one category selected: a click clears every flag, marks the clicked item, stores
 * its id under "groupClassify", then redraws the list.
 */
package com.cydario.main.ui.activity.team

import android.view.View

import com.cydario.main.model.TeamClsModel

class ClassItemClickListener(
    private val adapter: ClassAdapter,
    private val item: TeamClsModel
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.data?.forEach {
            it.isSelect = false
        }
        item.isSelect = true
        adapter.activity.map["groupClassify"] = item.id.toString()
        adapter.notifyDataSetChanged()
    }
}
