/*
 * Supplies a new MainRepository on each call, as a no-argument factory function.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.main.http.MainRepository

object FindViewModelHttpHelperClosure2 : () -> MainRepository {

    override fun invoke(): MainRepository = MainRepository()
}
