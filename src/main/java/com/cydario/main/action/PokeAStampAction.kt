/*
 * Triggers the poke panel by posting EVENT_SHOW_POKE_SUCCESS under the "CHAT_SESSION_EVENT" bus
 * key. Whatever listens there does the work, and no activity result is used.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.main.R
import com.cydario.main.model.Container

class PokeAStampAction : BaseAction(
    com.cydario.commonlib.R.mipmap.chat_ico_add_poke,
    R.string.input_panel_poke
) {
    override fun getIndex(): Int {
        return 5
    }

    override fun onClick(context: Context, container: Container) {
        showPokeLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * Posting fires and forgets; the container and context from the click are not passed along.
     */
    private fun showPokeLayout() {
        "CHAT_SESSION_EVENT".postBus(EventType.EVENT_SHOW_POKE_SUCCESS)
    }
}
