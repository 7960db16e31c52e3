/*
 * Offers a location attachment in the chat input panel: a tap stores the session container, asks
 * for location permission and, if granted, opens SelectLocationActivity for a result with request
 * code 11. When that request code comes back, the returned PoiItem and optional path become a
 * location message that is built and sent for the stored container. onClick must run before
 * onActivityResult, since the message depends on the container saved there.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.services.core.PoiItem
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addLocationAttachment
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.p2p.SelectLocationActivity

class LocationAction : BaseAction(
    R.mipmap.chat_ico_add_position,
    R.string.input_panel_location
) {

    /**
     * Set on each click and read later when the picker's result arrives, so a result is sent to
     * the session of the most recent click.
     */
    private var container: Container? = null
    private var secretSecond: Int? = null

    private fun onLocation(poi: PoiItem, path: String?) {
        // Without an earlier onClick there is no session, so the result is dropped silently.
        val container = container ?: return
        val account = container.account ?: return
        val msg = MsgManager.instance.createMessage(account, container.sessionType, MsgTypeEnum.location)
        // Team messages also carry the team and the sender's own member record.
        if (msg.isTeam) {
            msg.setTeamExtend(container.team, container.memberSelf)
        }
        secretSecond?.let {
            msg.extendModel?.let {
                it.secretSecond = secretSecond
                msg.extendModel = it
            }
        }
        val lat = poi.latLonPoint.latitude
        val lng = poi.latLonPoint.longitude
        val title = poi.title
        val address = poi.snippet
        // The POI title becomes the place name and its snippet the address; path may be null.
        msg.addLocationAttachment(lat, lng, title, address, path).sendMessage()
    }

    private fun selectLocation(context: Context, RequestCode: Int) {
        // Throws ClassCastException if the context is not an AppCompatActivity, such as an
        // application context.
        val activity = context as AppCompatActivity
        val pairs = arrayOf<Pair<String, Any?>>()
        val intent = activity.intentOf<SelectLocationActivity>(*pairs)
        activity.startActivityForResult(intent, RequestCode)
    }

    private fun sendLocation(rCode: Int, data: Intent?) {
        // Nothing is sent if the intent is null or has no "model" extra.
        data?.getParcelableCompat<PoiItem>("model")?.let {
            onLocation(it, data.getStringExtra("path"))
        }
    }

    override fun getIndex(): Int {
        return 11
    }

    override fun onClick(context: Context, container: Container) {
        this.container = container
        context.showPermissionTip(
            getString(com.cydario.commonlib.R.string.location_per_dialog1),
            "定位权限",
            PermissionConstant.Group.LOCATION
        ) {
            if (it) {
                selectLocation(context, getIndex())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 11 from this action is handled; any other code is ignored.
        if (requestCode == getIndex()) {
            sendLocation(requestCode, data)
        }
    }

}
