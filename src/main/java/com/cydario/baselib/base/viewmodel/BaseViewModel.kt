package com.cydario.baselib.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The view model that the base fragments create for their subclasses.
 */
open class BaseViewModel : ViewModel()
