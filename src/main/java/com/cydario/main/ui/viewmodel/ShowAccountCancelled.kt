package com.cydario.main.ui.viewmodel

fun MineViewModel.showAccountCancelled(){
    // Fixed reason text; every other field keeps its UserUiModel default.
    _uiState.value = MineViewModel.UserUiModel(reason = "该账号已注销")
}
