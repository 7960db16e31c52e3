/*
 * Supplies a new MainRepository instance each time it is invoked.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.main.http.MainRepository

private object MainRepositoryFactory : () -> MainRepository {
    override fun invoke(): MainRepository =
        MainRepository()
}
