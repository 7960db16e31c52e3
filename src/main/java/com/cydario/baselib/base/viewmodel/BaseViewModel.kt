package com.cydario.baselib.base.viewmodel

/**
 * The view model that the base fragments create for their subclasses: the same class as
 * commonlib's BaseViewModel, under the name the baselib screens import.
 */
typealias BaseViewModel = com.cydario.commonlib.business.viewmodel.BaseViewModel
