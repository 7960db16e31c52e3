/*
 * Factory lambda constructing a new MainRepository instance on each invocation.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.http.MainRepository

val httpHelper: () -> MainRepository = { MainRepository() }
