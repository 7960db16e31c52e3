package com.cydario.main.ui.activity.team.vote

/**
@Describe:
 *        投票选项信息
 */
data class VoteOption(var index: Int, var content: String)
