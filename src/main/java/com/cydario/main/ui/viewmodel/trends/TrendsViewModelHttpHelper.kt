/*
 * Lambda that builds a new MainRepository each time it is invoked.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.main.http.MainRepository

internal val TrendsViewModelHttpHelper = { MainRepository() }
