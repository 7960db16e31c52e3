/*
 * Function value mapping each VoteOption to its content, e.g. as a joinToString transform.
 */
package com.cydario.main.ui.activity.team.vote

val contentMapper: Function1<VoteOption, CharSequence> = { voteOption -> voteOption.content }
