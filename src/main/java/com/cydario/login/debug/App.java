/*
 * Application subclass that, once the base onCreate has run, hands itself to the module lifecycle
 * config.
 */
package com.cydario.login.debug;

import com.cydario.baselib.BaseApp;
import com.cydario.commonlib.config.AifbdModuleLifecycleConfig;

/**
 * 自定义Application
 */
public class App extends BaseApp {

    @Override
    public final void onCreate() {
        super.onCreate();
        AifbdModuleLifecycleConfig.Companion.getInstance().initModuleAhead(this);
    }
}
