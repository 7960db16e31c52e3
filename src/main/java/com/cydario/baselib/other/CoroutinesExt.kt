/*
 * Launches a suspend block in the coroutine scope of an activity, a fragment's view, or a
 * ViewModel, either on that scope's default main dispatcher or on Dispatchers.IO. No helper
 * returns the Job, so the block can't be awaited or cancelled by the caller; it stops only when
 * its owning scope is cancelled.
 */
package com.cydario.baselib.other

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *des:协程扩展
 */
fun FragmentActivity.runInLifeCycle(block:suspend ()->Unit) {
    lifecycleScope.launch {
        block.invoke()
    }
}

fun FragmentActivity.runInLifeCycleIO(block:suspend ()->Unit) {
    // Dispatchers.IO runs the block off the main thread, so any UI work inside it must switch back
    // to the main thread.
    lifecycleScope.launch(Dispatchers.IO) {
        block.invoke()
    }
}

/**
 * Behaves the same as runInLifeCycle above.
 */
fun FragmentActivity.runInLifeCycleNoJob(block: suspend () -> Unit) {
    lifecycleScope.launch {
        block.invoke()
    }
}

fun Fragment.runInLifeCycle(block: suspend () -> Unit) {
    // The view lifecycle is used, so the block is cancelled in onDestroyView, and this must only
    // be called while the fragment has a view.
    viewLifecycleOwner.lifecycleScope.launch {
        block.invoke()
    }
}

fun Fragment.runInLifeCycleIO(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        block.invoke()
    }
}

fun DialogFragment.runInLifeCycle(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        block.invoke()
    }
}


fun ViewModel.runInLifeCycleIO(block:suspend ()->Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        block.invoke()
    }
}

fun ViewModel.runInLifeCycle(block:suspend ()->Unit) {
    viewModelScope.launch{
        block.invoke()
    }
}
