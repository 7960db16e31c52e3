package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of pop_pay_layout.xml: the views the code reads, by their ids.
 */
public final class PopPayLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView tvPrice;
    public final LinearLayout amountLayout;
    public final TextView btnDecrease;
    public final EditText etAmount;
    public final TextView btnIncrease;
    public final LinearLayout couponLayout;
    public final TextView tvCoupon;
    public final LinearLayout wechatLayout;
    public final ImageView ivWeChat;
    public final LinearLayout alipayLayout;
    public final ImageView ivAlipay;
    public final LinearLayout qrPayLayout;
    public final ImageView ivQrPay;
    public final TextView tvPay;

    public static PopPayLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopPayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_pay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopPayLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPrice;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.amountLayout;
        LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
        if (amountLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnDecrease;
        TextView btnDecrease = ViewBindings.findChildViewById(rootView, id);
        if (btnDecrease == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etAmount;
        EditText etAmount = ViewBindings.findChildViewById(rootView, id);
        if (etAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnIncrease;
        TextView btnIncrease = ViewBindings.findChildViewById(rootView, id);
        if (btnIncrease == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.couponLayout;
        LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
        if (couponLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCoupon;
        TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
        if (tvCoupon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wechatLayout;
        LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
        if (wechatLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivWeChat;
        ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
        if (ivWeChat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.alipayLayout;
        LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
        if (alipayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAlipay;
        ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
        if (ivAlipay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qrPayLayout;
        LinearLayout qrPayLayout = ViewBindings.findChildViewById(rootView, id);
        if (qrPayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivQrPay;
        ImageView ivQrPay = ViewBindings.findChildViewById(rootView, id);
        if (ivQrPay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPay;
        TextView tvPay = ViewBindings.findChildViewById(rootView, id);
        if (tvPay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new PopPayLayoutBinding((LinearLayout) rootView, ivClose, tvPrice, amountLayout, btnDecrease, etAmount, btnIncrease, couponLayout, tvCoupon, wechatLayout, ivWeChat, alipayLayout, ivAlipay, qrPayLayout, ivQrPay, tvPay);
    }

    public PopPayLayoutBinding(LinearLayout rootView, ImageView ivClose, TextView tvPrice, LinearLayout amountLayout, TextView btnDecrease, EditText etAmount, TextView btnIncrease, LinearLayout couponLayout, TextView tvCoupon, LinearLayout wechatLayout, ImageView ivWeChat, LinearLayout alipayLayout, ImageView ivAlipay, LinearLayout qrPayLayout, ImageView ivQrPay, TextView tvPay) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPrice = tvPrice;
        this.amountLayout = amountLayout;
        this.btnDecrease = btnDecrease;
        this.etAmount = etAmount;
        this.btnIncrease = btnIncrease;
        this.couponLayout = couponLayout;
        this.tvCoupon = tvCoupon;
        this.wechatLayout = wechatLayout;
        this.ivWeChat = ivWeChat;
        this.alipayLayout = alipayLayout;
        this.ivAlipay = ivAlipay;
        this.qrPayLayout = qrPayLayout;
        this.ivQrPay = ivQrPay;
        this.tvPay = tvPay;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
