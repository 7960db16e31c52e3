/*
 * Factory that builds a new MainRepository each time it is invoked.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

internal val NewMainRepository: () -> MainRepository = { MainRepository() }
