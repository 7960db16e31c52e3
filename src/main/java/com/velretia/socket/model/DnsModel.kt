/*
 * Holds three URL strings, api_url, im_url and oss_url, as one read-only value.
 */
package com.velretia.socket.model

data class DnsModel (
    val api_url: String,
    val im_url: String,
    val oss_url: String,
)
