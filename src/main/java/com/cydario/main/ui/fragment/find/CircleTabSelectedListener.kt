/*
 * Listens to the circle screen's tabs. Unselecting a tab restyles its custom view as inactive.
 * Selecting a tab restyles it as active, stores the matching model's id as the "groupClassify"
 * filter, resets the page offset to 1 and reloads the data from the start.
 */
package com.cydario.main.ui.fragment.find

import com.google.android.material.tabs.TabLayout
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.viewmodel.main.FindViewModel

class CircleTabSelectedListener (val list: List<TeamClsModel>, val fragment: CircleFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // The tab position indexes straight into list, so list must match the tabs one to one
            // and in the same order.
            val model = list[tab.position]
            fragment.setTeamClsTab(tab.customView, model,false)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {


        if (tab != null) {
            val model = list[tab.position]

            (fragment.mViewModel as FindViewModel).map.put("groupClassify",model.id.toString())
            fragment.setTeamClsTab(tab.customView, model,true)
            fragment.offset = 1
            fragment.getData(true)
        }
    }
}
