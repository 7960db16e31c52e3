/*
 * Each call returns a new HoseKeepAdapter that uses the housekeeping item layout.
 */
package com.cydario.main.ui.activity.team.ghose

import com.cydario.main.R

private object HoseAdapterFactory : () -> HoseKeepAdapter {
    override fun invoke(): HoseKeepAdapter =
        HoseKeepAdapter(R.layout.main_item_set_goup_hose)
}
