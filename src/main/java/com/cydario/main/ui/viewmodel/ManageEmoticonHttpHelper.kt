/*
 * MainRepository instance, created on first use, that moveEmojiRank sends requests through.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

    private val httpHelper by lazy { MainRepository() }
