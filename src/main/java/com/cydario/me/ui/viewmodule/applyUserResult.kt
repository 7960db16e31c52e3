package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin

/**
 * Publishes the logged-in user to VipViewModel's UI state.
 */
fun applyUserResult(login:UserLogin?,model:VipViewModel){
    if(login!=null){
        model._uiState.value=VipViewModel.VipUiModel(
            user = login
        )
    }else{
        // A null login becomes an error state with no message text.
        model._uiState.value=VipViewModel.VipUiModel(
            showError = ""
        )
    }

}
