/*
 * Public entry point that only forwards to the view model's showLoading.
 */
package com.cydario.main.ui.viewmodel.chat

fun MessageViewModel.showAddGroupLoading() = showLoading()
