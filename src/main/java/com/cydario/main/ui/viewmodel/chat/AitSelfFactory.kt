/*
 * Each invoke of the private factory builds a new, empty string MutableLiveData.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/**
 * 观察@
 * */
private val aitSelfFactory = object : Function0<MutableLiveData<String>> {
    override fun invoke() = MutableLiveData<String>()
}
