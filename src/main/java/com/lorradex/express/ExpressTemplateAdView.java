/*
 * Banner-based express ad view that enriches each click before passing it on. onAdClick builds an
 * InteractionInfo from the recorded touch state, the view's screen position, display metrics and
 * an optional click region. It hands that info to the ClickPlugin and then lets the base class
 * handle the click. The mark methods and setLayoutMode adjust fields that the next build reads.
 */
package com.lorradex.express;

import android.content.Context;
import android.view.View;

import com.lorradex.ads.SdkSettings;
import com.lorradex.adview.AdBannerBase;
import com.lorradex.click.ClickPlugin;
import com.lorradex.meta.ModuleInfo;
import com.lorradex.prefetch.DimensionUtils;
import com.lorradex.reader.AdMaterial;
import com.lorradex.reader.ClickRegion;
import com.lorradex.reader.ClickState;
import com.lorradex.reader.InteractionInfo;

@ModuleInfo(ids = {0, 1, 26, 36})
public class ExpressTemplateAdView extends AdBannerBase {


    public ExpressTemplateAdView(Context context,
                                 AdMaterial valueSet, String bannerType,
                                 int renderSeq) {
        super(context, valueSet, bannerType, renderSeq);
    }

    // The info is set on the plugin before super.onAdClick runs, so it is in place when the click
    // is handled. A null model gives click tag 0.
    @Override
    public void onAdClick(View view, ClickState adModel) {
        ClickPlugin clickPlugin = getPlugin(ClickPlugin.class);

        byte clickTag;
        if (adModel == null) {
            clickTag = 0;
        } else {
            clickTag = adModel.getClickTag();
        }
        clickPlugin.setInteractionInfo(buildRenderInfo(clickPlugin.getLayerType(), clickTag));

        super.onAdClick(view, adModel);
    }

    // 为 0 时坐标按 dp 换算为 px，每次构建后重置为 0
    public int layoutMode = 0;
    // These stay -1 until markAdClick or markCloseClick sets them to 1, and each value is then
    // copied into every later InteractionInfo.
    public int clickType = -1;
    public int closeType = -1;
    // While true, touch points are converted and the click region is applied. Either mark method
    // turns it off for this view.
    public boolean autoAdjust = true;
    // Region whose rectangle and click point supply the click location, the click size and the
    // down point.
    public ClickRegion adModel;

    @Override
    public void markCloseClick() {
        closeType = 1;

        autoAdjust = false;
    }

    @Override
    public void setLayoutMode(int controlBtnMode) {
        layoutMode = controlBtnMode;
    }

    @Override
    public void markAdClick() {
        clickType = 1;

        autoAdjust = false;
    }

    @Override
    public void setClickRegion(ClickRegion adModel) {
        this.adModel = adModel;
    }

    private InteractionInfo buildRenderInfo(String layerType, byte clickTag) {
        View view = this.state.getAdView();

        //控件在页面中的x/y坐标
        int[] locations = DimensionUtils.getLocationOnScreen(view);

        int offsetX = 0;
        int offsetY = 0;

        // Without a two-element location, both offsets stay 0 and no conversion happens; the
        // region step below still runs.
        if (locations != null && locations.length == 2) {

            offsetX = locations[0];
            offsetY = locations[1];

            // Converts to screen pixels. For example, a down x that dpToPx maps to 20, in a view
            // at screen x 100, becomes 20 + 100 - 0.5 = 119.5.
            if (layoutMode == 0) {
                if (autoAdjust) {

                    state.setDownX(DimensionUtils.dpToPx(context, state.getDownX()) + offsetX - 0.5f);
                    state.setDownY(DimensionUtils.dpToPx(context, state.getDownY()) + offsetY - 0.5f);
                    state.setUpX(DimensionUtils.dpToPx(context, state.getUpX()) + offsetX - 0.5f);
                    state.setUpY(DimensionUtils.dpToPx(context, state.getUpY()) + offsetY - 0.5f);
                }
            }
        }

        float density = DimensionUtils.getDensity(context);
        int statusBarHeight = DimensionUtils.getStatusBarHeight(context);
        float dpi = DimensionUtils.getDensityDpi(context);

        // 横纵坐标
        // 宽度 和 高度
        int[] currentLocation = {-1, -1};
        int[] currentSize = {-1, -1};

        // The region is used only while autoAdjust is true. Its click point overwrites the down
        // coordinates set above and is not converted.
        if (adModel != null) {
            if (autoAdjust) {
                this.state.setDownX(adModel.clickX);
                this.state.setDownY(adModel.clickY);
                int width;
                int height;
                // In mode 0 the rectangle is taken as dp relative to the view. For example, left 5
                // with dpToPx giving 10 and offset 100 yields x 110. Any other mode uses the
                // values as they are.
                if (layoutMode == 0) {
                    currentLocation[0] = DimensionUtils.dpToPx(context, adModel.left) + offsetX;
                    currentLocation[1] = DimensionUtils.dpToPx(context, adModel.top) + offsetY;
                    width = DimensionUtils.dpToPx(context, adModel.width);
                    height = DimensionUtils.dpToPx(context, adModel.height);
                } else {
                    currentLocation[0] = adModel.left;
                    currentLocation[1] = adModel.top;
                    width = adModel.width;
                    height = adModel.height;
                }
                currentSize[0] = width;
                currentSize[1] = height;

                View wrapView = this.state.getWrapperView();

                // A region with both width and height zero falls back to the wrapper view's screen
                // bounds, if that view exists.
                if (width == 0 && height == 0 && wrapView != null) {
                    currentLocation = DimensionUtils.getLocationOnScreen(wrapView);
                    currentSize = DimensionUtils.getViewSize(wrapView);
                }
            }

        }

        // Reset so that a non-zero mode from setLayoutMode applies only to the next info built.
        layoutMode = 0;

        // Click location and size stay {-1, -1} when no region applies. sdkMode is 1 in primary
        // mode and 2 otherwise.
        return new InteractionInfo.Builder()
                .downX(this.state.getDownX())
                .downY(this.state.getDownY())
                .upX(this.state.getUpX())
                .upY(this.state.getUpY())
                .downTime(this.state.getDownTime())
                .upTime(this.state.getUpTime())
                .adLocation(locations)
                .clickLocation(currentLocation)
                .adSize(DimensionUtils.getViewSize(view))
                .clickSize(currentSize)
                .toolType(this.state.getToolType())
                .deviceId(this.state.getDeviceId())
                .source(this.state.getSource())
                .sdkMode(SdkSettings.getInstance().isPrimaryMode() ? 1 : 2)
                .motionEvents(this.state.getMotionEvents())
                .layerType(layerType)
                .density(density)
                .statusBarHeight(statusBarHeight)
                .clickType(clickType)
                .closeType(closeType)
                .dpi(dpi)
                .clickTag(clickTag)
                .extraInfo(this.state.getExtraInfo())
                .build();
    }
}
