/*
 * Gives every AutoReplyViewModel one shared MainRepository, created on first access.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

val AutoReplyViewModel.httpHelper: MainRepository by lazy { MainRepository() }
