/*
 * Lambda that fetches the logged-in user's info afresh on each call.
 */
package com.cydario.main.ui.fragment.find

import com.cydario.commonlib.helper.ext.loginUserInfo

val LoginUserProvider = { loginUserInfo() }
