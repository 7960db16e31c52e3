package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.http.MainRepository

//网络库类实例
private fun MessageViewModel.createMainRepository() = MainRepository()
