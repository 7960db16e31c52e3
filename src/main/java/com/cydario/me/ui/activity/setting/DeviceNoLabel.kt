/*
 * Maps a UserDeviceModel to its deviceNo, for use wherever a one-argument label function is
 * expected.
 */
package com.cydario.me.ui.activity.setting

import com.cydario.commonlib.uikit.model.UserDeviceModel

object DeviceNoLabel:Function1<UserDeviceModel,CharSequence>
{
    override fun invoke(p1: UserDeviceModel): CharSequence
    {
       return p1.deviceNo
    }
}
