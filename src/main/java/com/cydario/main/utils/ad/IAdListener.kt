/*
 * Callback contract for SDK readiness and a reward-verified close.
 */
package com.cydario.main.utils.ad

interface IAdListener {
    fun onInit()
    fun onAdClose()
}
