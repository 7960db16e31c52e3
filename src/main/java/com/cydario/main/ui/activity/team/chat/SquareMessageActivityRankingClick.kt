/*
 * A no-argument function object that, when invoked, navigates to the ranking route.
 */
package com.cydario.main.ui.activity.team.chat

import com.cydario.main.ui.viewmodel.RouteNavigator

/**
 *
 * 排行榜
 */
internal object SquareMessageActivityRankingClick : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/mine/ranking")
    }
}
