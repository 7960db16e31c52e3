/*
 * Holds a no-argument callback that is invoked each time run is called.
 */
package com.cydario.main.ui.viewmodel.chat

class ExitTeamCallback(
    private val callBack : () -> Unit
) {
    fun run() {
        callBack.invoke()
    }
}
