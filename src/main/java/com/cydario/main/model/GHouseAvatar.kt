/*
 * Pairs an avatar's display name with its image URL.
 */
package com.cydario.main.model

data class GHouseAvatar(
    var portraitName: String,
    var portraitUrl: String
)
