/*
 * Builds a new MainRepository instance each time it is invoked.
 */
package com.cydario.main.ui.viewmodel.near

import com.cydario.main.http.MainRepository

internal val mainRepositoryProvider: () -> MainRepository = {
    MainRepository()
}
