package com.cydario.commonlib.helper.ext

/*
 * Whether group voice calls are switched on in the stored app configuration (sys/config key
 * groupVice, 1 on); read like groupViceMax in ConfigExt.kt.
 */
val groupVice: Boolean
    get() = Config.instance.data.optInt("groupVice", 0) == 1
