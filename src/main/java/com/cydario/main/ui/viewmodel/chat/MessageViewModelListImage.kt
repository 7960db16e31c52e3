package com.cydario.main.ui.viewmodel.chat

//创建图片列表实例
private fun createImageList() = mutableListOf<String>("", "", "", "", "", "")
