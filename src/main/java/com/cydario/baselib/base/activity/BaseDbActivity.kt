package com.cydario.baselib.base.activity

/**
 * The data-binding screens of the older base: the same class as commonlib's BaseDbActivity (view
 * model, binding, title bar), under the name those screens import.
 */
typealias BaseDbActivity<VM, DB> = com.cydario.commonlib.business.activity.BaseDbActivity<VM, DB>
