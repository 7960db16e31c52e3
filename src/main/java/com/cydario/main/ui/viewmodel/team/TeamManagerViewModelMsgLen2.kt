package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

import com.velretia.socket.uikit.UIKitImpl

// Initial value of TeamManagerViewModel.msgLen: the maximum input length followed by "字".
internal object TeamManagerViewModelMsgLen : () -> MutableLiveData<CharSequence> {

    /**
     * The length is read when invoked; for example, 500 gives "500字".
     */
    override fun invoke(): MutableLiveData<CharSequence> =
        MutableLiveData<CharSequence>("${UIKitImpl.maxInputTextLength}字")

}
