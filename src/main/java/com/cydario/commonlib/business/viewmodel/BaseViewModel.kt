package com.cydario.commonlib.business.viewmodel

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * The view model that the base activities and fragments create for their subclasses.
 */
open class BaseViewModel : ViewModel() {

    /** Runs [block] in this view model's scope: it is cancelled when the view model is cleared. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * A screen's back button (title bar or layout click binding): closes the screen the view is
     * shown in. Screens with more to do on back override it and end with super.
     */
    open fun backClick(v: View) {
        var context = v.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.finish()
    }
}

/**
 * The view model class that a view-binding screen names as its second type argument (<VB, VM>).
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVbVmClazz(obj: Any): VM =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as VM
