/*
 * Shows the me page on its own in a debug activity: onCreate inflates the debug layout and, only
 * on first creation, asks ARouter for the "/me/Me" route with a title extra and puts the result
 * into the container.
 */
package com.cydario.me.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.me.R

class MainDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity_debug)
        // Skipped after recreation because the fragment manager restores the fragment already in
        // the container; replacing again would throw that restored one away.
        if (savedInstanceState == null) {
            // commitNow applies the replace at once, so the fragment is attached before onCreate
            // returns; the route must resolve to a Fragment or the cast fails.
            val transaction = supportFragmentManager.beginTransaction()
            // Show the "me" page fragment from the router in the debug container
            transaction
                .replace(
                    R.id.container,
                    ARouter.getInstance().build("/me/Me")
                        .withString("title", "我的").navigation() as Fragment
                )
                .commitNow()
        }
    }

}
