package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

//网络请求仓库
internal fun createHttpHelper(): MineRepository = MineRepository()
