/*
 * Maps each collected item to its id, rendered as a string key.
 */
package com.cydario.me.ui.activity.collect

import com.cydario.commonlib.uikit.model.CollectModel

internal object CollectIdMapper : (CollectModel) -> CharSequence {
    override fun invoke(it: CollectModel): CharSequence {
        return it.id.toString()
    }

}
