/*
 * Mutable data holder for an id, a creation time kept as a string, and a secretProblem string.
 */
package com.cydario.commonlib.uikit.model

data class SecretSecurityModel(
    var id: Int,
    var createTime: String,
    var secretProblem: String
)
