package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.tokenInvalid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cydario.commonlib.uikit.model.Account

class SecuritySetViewModelLoginClosure(
    val viewModel: SecuritySetViewModel,
    val map: HashMap<String, String>,
    val account: Account
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // A stored account goes on with the session it kept (saveAccount keeps its token, not a
        // password); the switch (switchAccountSuccess) then keeps it as the login user.
        val user = tokenInvalid(account)
        // UI state is updated on the main thread.
        withContext(Dispatchers.Main) {
            viewModel._uiState.value = if (user != null) {
                SecuritySetViewModel.UserUiModel(user = user)
            } else {
                SecuritySetViewModel.UserUiModel(showError = "该账号登录已失效，请重新登录")
            }
        }
    }
}
