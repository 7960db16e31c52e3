/*
 * Each call returns a new TextKeepAdapter that uses the same housekeeping item layout.
 */
package com.cydario.main.ui.activity.team.ghose

import com.cydario.main.R

internal object TextAdapterFactory : () -> TextKeepAdapter {
    override fun invoke(): TextKeepAdapter =
        TextKeepAdapter(R.layout.main_item_set_goup_hose)
}
