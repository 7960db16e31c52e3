/*
 * Forwards each chosen type to applyModifyPersonal, with a single-space string as value.
 */
package com.cydario.main.ui.activity.watch

internal class WatchMediaShowPopCallback(private val activity: WatchMediaActivity) :
    Function1<Int, Unit> {

    override fun invoke(type: Int) {
        activity.applyModifyPersonal(" ", type)
    }

}
