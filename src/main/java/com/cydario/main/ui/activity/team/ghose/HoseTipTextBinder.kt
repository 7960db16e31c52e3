/*
 * Writes each string it receives into the hose screen's tip text view.
 */
package com.cydario.main.ui.activity.team.ghose

private class HoseTipTextBinder(
    private val activity: EditGroupHoseActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.vt.tvTip.text = it
    }
}
