/*
 * Rebuilds a ViewGroup's page dots from scratch, adding one ImageView per page. The current page
 * gets the selected drawable and every other page the unselected one. When a skin is configured,
 * each dot is also tinted with the skin's selected or normal indicator color.
 */
package com.cydario.main.widget;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velretia.socket.model.SkinModel;
import com.velretia.socket.xmpp.ConfigOptions;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.main.R;
import com.cydario.main.ui.skin.SkinStyle;

/**
 * 页面指示器
 */
public abstract class PageIndicator {

    public static void showPageIndicator(ViewGroup indicatorContainer, int pageCount, int currentPage) {
        // With zero or one page (or a negative count) the container is emptied and no dot is
        // shown.
        if (pageCount <= 1) {
            indicatorContainer.removeAllViews();

            return;
        }

        indicatorContainer.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            ImageView pointView = new ImageView(indicatorContainer.getContext());
            // Dot ids equal their page index, starting at 0.
            pointView.setId(i);


            SkinModel costomSkin = ConfigOptions.INSTANCE.getSkin();

            if (i == currentPage) {
                pointView.setBackgroundResource(R.drawable.nim_moon_page_selected);
                if (costomSkin != null){
                    SkinStyle.INSTANCE.setBackgroundTint(pointView,costomSkin.getConversation().getMoreContent().getIndicatorSelColor());

                }
            } else {
                pointView.setBackgroundResource(R.drawable.nim_moon_page_unselected);
                if (costomSkin != null){
                    SkinStyle.INSTANCE.setBackgroundTint(pointView,costomSkin.getConversation().getMoreContent().getIndicatorNomalColor());
                }

            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The same dip2px(5) margin on both sides puts twice that amount between neighbouring
            // dots.
            int padding = DensityExtKt.dip2px(5);
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;

            indicatorContainer.addView(pointView, layoutParams);
        }
    }
}
