/*
 * Displays a location message as a map image with rounded corners, an address line and a detail
 * line. Tapping opens WatchLocationActivity with the coordinates and both texts. A hidden message
 * shows a placeholder instead of the card. onBurnListener reveals it, either during bind when the
 * secret timer has started or on the first tap. The bubble background is picked during inflation
 * from the message direction.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.LocationAttachment;
import com.cydario.main.R;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.ui.activity.watch.WatchLocationActivity;

import java.io.File;

/**
 * 地理消息的展示ViewHolder
 */
public class MsgViewHolderLocation extends MsgViewHolderBase {

    public HioImageView mapView;
    public TextView addressText;
    public TextView addressDetailText;
    private LinearLayout sendView;
    private TextView msgContentHide;

    public MsgViewHolderLocation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public int leftBackground() {
        return R.color.transparent;
    }

    @Override
    public void bindContentView() {
        // Visibility is set on every bind so a recycled holder does not keep the previous
        // message's state.
        if (isHideMessage()) {
            sendView.setVisibility(View.GONE);
            msgContentHide.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.VISIBLE);
            msgContentHide.setVisibility(View.GONE);
        }
        // A running timer reveals the card immediately, overriding the hidden state set above.
        if (isSecretStartTimer()) {
            onBurnListener();
        }
        // A null or non-location attachment fails the instanceof check. Binding then stops after
        // the visibility step, and the texts and map are not updated.
        if (!(message.getAttachment() instanceof LocationAttachment)) {
            return;
        }
        LocationAttachment locationAttachment = (LocationAttachment) message.getAttachment();
        addressText.setText(locationAttachment.getLocation());
        addressDetailText.setText(locationAttachment.getLocationContent());
        Object map;
        // An empty map URL falls back to the local file at getPath. Otherwise the URL string is
        // loaded, so the loader receives either a File or a String.
        if (TextUtils.isEmpty(locationAttachment.getMapUrl())) {
            map = new File(locationAttachment.getPath());
        } else {
            map = locationAttachment.getMapUrl();
        }
        // Uses an 18dp corner radius, with nim_image_default as the placeholder image.
        GlideExtKt.loadCornersAppoint(mapView, map,
                DensityExtKt.dip2px(18), R.drawable.nim_image_default, false, false, true, true);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_location;
    }

    @Override
    public void inflateContentView() {
        sendView = findViewById(R.id.bri_send);
        mapView = (HioImageView) view.findViewById(R.id.message_item_location_image);
        addressText = (TextView) view.findViewById(R.id.message_item_location_address);
        addressDetailText = (TextView) view.findViewById(R.id.message_item_location_address_detail);
        msgContentHide = findViewById(R.id.msgContentHide);
        // Incoming messages use the UIKit left bubble, and outgoing ones use the right selector.
        if (isReceivedMessage()) {
            sendView.setBackgroundResource(UIKitImpl.INSTANCE.getMessageLeftBackground());
        } else {
            sendView.setBackgroundResource(com.cydario.main.R.drawable.nim_message_coin_item_right_selector);
        }
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
        sendView.setVisibility(View.VISIBLE);
        msgContentHide.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick() {
        // The first tap on a hidden message only reveals it. A later tap, once it is no longer
        // hidden, opens the map.
        if (isHideMessage()) {
            onBurnListener();
        } else {
            if (message.getAttachment() instanceof LocationAttachment) {
                LocationAttachment locationAttachment = (LocationAttachment) message.getAttachment();
                final Intent intent = new Intent(context, WatchLocationActivity.class);
                // Sends both coordinates plus the address and detail texts as extras. A
                // non-location attachment makes the tap do nothing.
                intent.putExtra("latitude", locationAttachment.getLat());
                intent.putExtra("longitude", locationAttachment.getLong());
                intent.putExtra("title", locationAttachment.getLocation());
                intent.putExtra("address", locationAttachment.getLocationContent());
                context.startActivity(intent);
            }
        }
    }
}
