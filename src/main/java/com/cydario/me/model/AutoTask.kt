/*
 * Pairs a list of AutoTaskVo options with an expiration time that may be null.
 */
package com.cydario.me.model

data class AutoTask(val list: List<AutoTaskVo>,val expirationTime:Long?)
