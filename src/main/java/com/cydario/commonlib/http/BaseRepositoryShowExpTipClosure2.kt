package com.cydario.commonlib.http

/**
 * The experience-limit tip of a repository: its dialog's buttons ([BaseRepositoryShowExpTipClosure2x1])
 * act for [repository].
 */
class BaseRepositoryShowExpTipClosure2(val repository: BaseRepository)
