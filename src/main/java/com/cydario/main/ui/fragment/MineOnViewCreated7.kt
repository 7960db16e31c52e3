package com.cydario.main.ui.fragment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.main.ui.viewmodel.RouteNavigator

class MineOnViewCreated7 : RecyclerView.OnItemTouchListener {
    // Opens the level detail page on touch down unless teen mode is on; never consumes the event
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            // Only the value 1 blocks navigation; any other value lets it through.
            if (ConfigOptions.teenModeSwitch != 1) {
                RouteNavigator.navigate("/mine/LevelDetail")
            }
        }
        // Returning false leaves the gesture to the list, so onTouchEvent here is never called.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

}
