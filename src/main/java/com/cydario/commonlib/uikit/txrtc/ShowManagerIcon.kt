/*
 * Shows the manager icon; the activity's vb must be an ActivityGroupViceLayoutBinding, or the cast
 * throws.
 */
package com.cydario.commonlib.uikit.txrtc

import com.cydario.commonlib.databinding.ActivityGroupViceLayoutBinding
import com.cydario.commonlib.helper.ext.visible

internal fun showManagerIcon(activity: TXGroupCallActivity) {
    val binding = activity.vb as ActivityGroupViceLayoutBinding
    val ivManager = binding.ivManager
    ivManager.visible()
}
