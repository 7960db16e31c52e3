/*
 * Runs the base application's startup first, then passes this application to the module lifecycle
 * config singleton so modules are set up early.
 */
package com.cydario.me.debug;

import com.cydario.baselib.BaseApp;
import com.cydario.commonlib.config.AifbdModuleLifecycleConfig;

public class App extends BaseApp {
    @Override
    public final void onCreate() {
        super.onCreate();
        AifbdModuleLifecycleConfig.Companion.getInstance().initModuleAhead(this);
    }
}
