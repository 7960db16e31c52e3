package com.cydario.main.ui.viewmodel.trends

import com.google.gson.JsonObject
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.mainRepository
import com.cydario.main.model.CommentModel
import com.cydario.main.model.TalkModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The moments lists by the list's type: 0 the square, 1 friends, 2/3 a topic (subjectId), 4 one
 * user's posts (otherId), 5 a search of the square, 6 one's own posts that can take an exposure
 * card. Each page replaces the UI state with the posts, or the error.
 */
internal suspend fun TrendsViewModel.loadSquareDynamicList(type: Int, map: HashMap<String, String>) {
    val result = httpHelper.safeApiCall {
        httpHelper.executeResponse(
            when (type) {
                1 -> mainRepository.getFriendDynamicList(map)
                2, 3 -> mainRepository.getSubjectDynamicList(map)
                4 -> mainRepository.getUserDynamic(map.apply { otherId?.let { put("otherId", it) } })
                6 -> mainRepository.getCanUseDynamic(map)
                else -> mainRepository.getSquareDynamicList(map)
            }
        )
    }
    withContext(Dispatchers.Main) { handleReviewTrends(result) }
}

/** A page of posts (also the review queue): replaces the list shown, or shows the error. */
internal fun TrendsViewModel.handleReviewTrends(result: HttpHelper<List<TrendsModel>?>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = TrendsViewModel.TrendsUiModel(getSquareDynamicList = result.data ?: emptyList())
        is HttpHelper.Error -> _uiState.value = TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}

/** The count of one's posts waiting for review. */
internal fun TrendsViewModel.handleAuditCount(result: HttpHelper<JsonObject?>) {
    if (result is HttpHelper.Success) {
        result.data?.let { _uiState.value = TrendsViewModel.TrendsUiModel(getAuditCount = it) }
    }
}

/** A topic's detail. */
internal fun TrendsViewModel.handleTalkDetail(result: HttpHelper<TalkModel?>) {
    when (result) {
        is HttpHelper.Success -> result.data?.let { _uiState.value = TrendsViewModel.TrendsUiModel(getTalkDetail = it) }
        is HttpHelper.Error -> _uiState.value = TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}

/** A post's comments. */
internal fun TrendsViewModel.handleComments(result: HttpHelper<List<CommentModel>?>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = TrendsViewModel.TrendsUiModel(getComments = result.data ?: emptyList())
        is HttpHelper.Error -> _uiState.value = TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}

/** Who has seen a post. */
internal fun TrendsViewModel.handleLookUser(result: HttpHelper<List<User?>?>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = TrendsViewModel.TrendsUiModel(getLookUser = result.data?.filterNotNull() ?: emptyList())
        is HttpHelper.Error -> _uiState.value = TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}
