/*
 * Maps a UserDeviceModel to its deviceName, for use wherever a one-argument label function is
 * expected.
 */
package com.cydario.me.ui.activity.setting

import com.cydario.commonlib.uikit.model.UserDeviceModel

object DeviceNameLabel : Function1<UserDeviceModel, CharSequence>
{
    override fun invoke(p1: UserDeviceModel): CharSequence
    {
       return p1.deviceName
    }
}
