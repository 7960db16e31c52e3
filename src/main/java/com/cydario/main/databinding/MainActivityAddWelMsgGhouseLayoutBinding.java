package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_add_wel_msg_ghouse_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityAddWelMsgGhouseLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTip;
    public final LinearLayout speakLayout;
    public final Switch checkSpeak;
    public final View speakLine;
    public final LinearLayout contentLayout;
    public final LinearLayout itemCard;
    public final Switch checkSendCard;
    public final LinearLayout itemGroupCard;
    public final Switch checkSendGroupCard;
    public final LinearLayout itemCustomEmoji;
    public final Switch checkSendCustomEmoji;
    public final LinearLayout itemImg;
    public final Switch checkSendImg;
    public final LinearLayout itemVideo;
    public final Switch checkSendVideo;
    public final LinearLayout itemLink;
    public final Switch checkSendLink;
    public final LinearLayout itemQrCode;
    public final Switch checkQrCode;
    public final LinearLayout wayLayout;
    public final TextView tvWayTitle;
    public final TextView tvPunishWay;
    public final LinearLayout layoutTime;
    public final TextView tvTime;
    public final TextView tvAdd;
    public final RecyclerView mRecyclerView;
    /** the same view as contentLayout, under the short name its callers read */
    public final LinearLayout c;
    /** the same view as itemCard, under the short name its callers read */
    public final LinearLayout d;
    /** the same view as itemGroupCard, under the short name its callers read */
    public final LinearLayout e;
    /** the same view as itemCustomEmoji, under the short name its callers read */
    public final LinearLayout f;
    /** the same view as itemImg, under the short name its callers read */
    public final LinearLayout g;
    /** the same view as itemLink, under the short name its callers read */
    public final LinearLayout h;
    /** the same view as itemQrCode, under the short name its callers read */
    public final LinearLayout i;
    /** the same view as wayLayout, under the short name its callers read */
    public final LinearLayout j;
    /** the same view as layoutTime, under the short name its callers read */
    public final LinearLayout k;
    /** the same view as itemVideo, under the short name its callers read */
    public final LinearLayout l;
    /** the same view as mRecyclerView, under the short name its callers read */
    public final RecyclerView m;
    /** the same view as checkSendCard, under the short name its callers read */
    public final Switch n;
    /** the same view as checkSendGroupCard, under the short name its callers read */
    public final Switch o;
    /** the same view as checkSendCustomEmoji, under the short name its callers read */
    public final Switch p;
    /** the same view as checkSendImg, under the short name its callers read */
    public final Switch q;
    /** the same view as checkSendLink, under the short name its callers read */
    public final Switch r;
    /** the same view as checkQrCode, under the short name its callers read */
    public final Switch s;
    /** the same view as checkSendVideo, under the short name its callers read */
    public final Switch t;
    /** the same view as checkSpeak, under the short name its callers read */
    public final Switch u;
    /** the same view as speakLine, under the short name its callers read */
    public final View v;
    /** the same view as tvPunishWay, under the short name its callers read */
    public final TextView w;
    /** the same view as tvTime, under the short name its callers read */
    public final TextView x;
    /** the same view as speakLayout, under the short name its callers read */
    public final LinearLayout y;
    /** the same view as tvWayTitle, under the short name its callers read */
    public final TextView z;
    /** the same view as tvAdd, under the short name its callers read */
    public final TextView A;

    public static MainActivityAddWelMsgGhouseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityAddWelMsgGhouseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_add_wel_msg_ghouse_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityAddWelMsgGhouseLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.speakLayout;
        LinearLayout speakLayout = ViewBindings.findChildViewById(rootView, id);
        if (speakLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkSpeak;
        Switch checkSpeak = ViewBindings.findChildViewById(rootView, id);
        if (checkSpeak == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.speakLine;
        View speakLine = ViewBindings.findChildViewById(rootView, id);
        if (speakLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemCard;
        LinearLayout itemCard = ViewBindings.findChildViewById(rootView, id);
        if (itemCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkSendCard;
        Switch checkSendCard = ViewBindings.findChildViewById(rootView, id);
        if (checkSendCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemGroupCard;
        LinearLayout itemGroupCard = ViewBindings.findChildViewById(rootView, id);
        if (itemGroupCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkSendGroupCard;
        Switch checkSendGroupCard = ViewBindings.findChildViewById(rootView, id);
        if (checkSendGroupCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemCustomEmoji;
        LinearLayout itemCustomEmoji = ViewBindings.findChildViewById(rootView, id);
        if (itemCustomEmoji == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkSendCustomEmoji;
        Switch checkSendCustomEmoji = ViewBindings.findChildViewById(rootView, id);
        if (checkSendCustomEmoji == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemImg;
        LinearLayout itemImg = ViewBindings.findChildViewById(rootView, id);
        if (itemImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkSendImg;
        Switch checkSendImg = ViewBindings.findChildViewById(rootView, id);
        if (checkSendImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemVideo;
        LinearLayout itemVideo = ViewBindings.findChildViewById(rootView, id);
        if (itemVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkSendVideo;
        Switch checkSendVideo = ViewBindings.findChildViewById(rootView, id);
        if (checkSendVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemLink;
        LinearLayout itemLink = ViewBindings.findChildViewById(rootView, id);
        if (itemLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkSendLink;
        Switch checkSendLink = ViewBindings.findChildViewById(rootView, id);
        if (checkSendLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemQrCode;
        LinearLayout itemQrCode = ViewBindings.findChildViewById(rootView, id);
        if (itemQrCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkQrCode;
        Switch checkQrCode = ViewBindings.findChildViewById(rootView, id);
        if (checkQrCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wayLayout;
        LinearLayout wayLayout = ViewBindings.findChildViewById(rootView, id);
        if (wayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvWayTitle;
        TextView tvWayTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvWayTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPunishWay;
        TextView tvPunishWay = ViewBindings.findChildViewById(rootView, id);
        if (tvPunishWay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutTime;
        LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
        if (layoutTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAdd;
        TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
        if (tvAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityAddWelMsgGhouseLayoutBinding((LinearLayout) rootView, tvTip, speakLayout, checkSpeak, speakLine, contentLayout, itemCard, checkSendCard, itemGroupCard, checkSendGroupCard, itemCustomEmoji, checkSendCustomEmoji, itemImg, checkSendImg, itemVideo, checkSendVideo, itemLink, checkSendLink, itemQrCode, checkQrCode, wayLayout, tvWayTitle, tvPunishWay, layoutTime, tvTime, tvAdd, mRecyclerView);
    }

    public MainActivityAddWelMsgGhouseLayoutBinding(LinearLayout rootView, TextView tvTip, LinearLayout speakLayout, Switch checkSpeak, View speakLine, LinearLayout contentLayout, LinearLayout itemCard, Switch checkSendCard, LinearLayout itemGroupCard, Switch checkSendGroupCard, LinearLayout itemCustomEmoji, Switch checkSendCustomEmoji, LinearLayout itemImg, Switch checkSendImg, LinearLayout itemVideo, Switch checkSendVideo, LinearLayout itemLink, Switch checkSendLink, LinearLayout itemQrCode, Switch checkQrCode, LinearLayout wayLayout, TextView tvWayTitle, TextView tvPunishWay, LinearLayout layoutTime, TextView tvTime, TextView tvAdd, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.speakLayout = speakLayout;
        this.checkSpeak = checkSpeak;
        this.speakLine = speakLine;
        this.contentLayout = contentLayout;
        this.itemCard = itemCard;
        this.checkSendCard = checkSendCard;
        this.itemGroupCard = itemGroupCard;
        this.checkSendGroupCard = checkSendGroupCard;
        this.itemCustomEmoji = itemCustomEmoji;
        this.checkSendCustomEmoji = checkSendCustomEmoji;
        this.itemImg = itemImg;
        this.checkSendImg = checkSendImg;
        this.itemVideo = itemVideo;
        this.checkSendVideo = checkSendVideo;
        this.itemLink = itemLink;
        this.checkSendLink = checkSendLink;
        this.itemQrCode = itemQrCode;
        this.checkQrCode = checkQrCode;
        this.wayLayout = wayLayout;
        this.tvWayTitle = tvWayTitle;
        this.tvPunishWay = tvPunishWay;
        this.layoutTime = layoutTime;
        this.tvTime = tvTime;
        this.tvAdd = tvAdd;
        this.mRecyclerView = mRecyclerView;
        this.c = contentLayout;
        this.d = itemCard;
        this.e = itemGroupCard;
        this.f = itemCustomEmoji;
        this.g = itemImg;
        this.h = itemLink;
        this.i = itemQrCode;
        this.j = wayLayout;
        this.k = layoutTime;
        this.l = itemVideo;
        this.m = mRecyclerView;
        this.n = checkSendCard;
        this.o = checkSendGroupCard;
        this.p = checkSendCustomEmoji;
        this.q = checkSendImg;
        this.r = checkSendLink;
        this.s = checkQrCode;
        this.t = checkSendVideo;
        this.u = checkSpeak;
        this.v = speakLine;
        this.w = tvPunishWay;
        this.x = tvTime;
        this.y = speakLayout;
        this.z = tvWayTitle;
        this.A = tvAdd;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
