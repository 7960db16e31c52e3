/*
 * Supplies a new SignRepository each time it is invoked, as a no-argument factory function.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.login.http.SignRepository

object SignRepositoryFactory : () -> SignRepository {
    override fun invoke() = SignRepository()
}
