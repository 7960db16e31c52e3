package com.lorradex.ej;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lorradex.adview.AdBannerBase;
import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdMaterial;
import com.lorradex.model.MaterialUtils;
import com.lorradex.prefetch.DimensionUtils;
import com.lorradex.render.Renderer;
import com.lorradex.source.TemplateSource;
import com.lorradex.template.TemplateLoader;
import com.lorradex.ugen.InitTask;
import com.lorradex.ugen.UgenEvent;
import com.lorradex.ugen.UgenEventListener;
import com.lorradex.util.Logger2;
import com.lorradex.widget.Widget;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Container that builds a banner from a template and slides it in from above after a delay.
 */
@ClassInfo(value={0,1,40,1539})
public class UgenBanner extends FrameLayout {
  public WeakReference<ObjectAnimator> animatorRef;
  
  public View adView;
  
  public InitTask loader;
  
  public boolean hidden;
  
  public final AtomicBoolean loading = new AtomicBoolean(false);
  
  public int topMargin;
  
  public UgenBanner(Context context) {
    super(context);
  }
  
  // Does nothing without a built view or after hide. The view is added with the stored top margin
  // and moves from 400 px above into place over 600 ms.
  public void showAdWithAnimation() {
    if (this.adView == null)
      return; 
    if (this.hidden)
      return; 
    FrameLayout.LayoutParams current = (FrameLayout.LayoutParams)this.adView.getLayoutParams();
    FrameLayout.LayoutParams layoutParams = current;
    if (current == null)
      layoutParams = generateDefaultLayoutParams(); 
    layoutParams.topMargin = this.topMargin;
    addView(this.adView, layoutParams);
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.adView, "translationY", new float[] { -400.0F, 0.0F });
    objectAnimator.setDuration(600L);
    objectAnimator.start();
    // Held weakly so hide can cancel a running animation without keeping it alive.
    this.animatorRef = new WeakReference<>(objectAnimator);
  }
  
  public void setTopMargin(int topMargin) {
    this.topMargin = topMargin;
  }
  
  public void loadAd(final AdMaterial adData, final AdBannerBase adBanner) {
    // Ads without an app name are skipped. An empty button text gets a default label.
    if (adData.getAppInfo() == null || TextUtils.isEmpty(adData.getAppInfo().getAppName()))
      return; 
    String title = adData.getTitle();
    String buttonText = TextUtils.isEmpty(adData.getButtonText()) ? "立即下载" : adData.getButtonText();
    loadAdInternal(MaterialUtils.getTemplateSource(adData), adData, adBanner, adData.getAppInfo().getAppName(), title, buttonText, false);
  }
  
  public void loadAdInternal(TemplateSource templateSource, final AdMaterial adData, final AdBannerBase adBanner, final String appName, final String title, final String buttonText, final boolean hideOnClick) {
    if (templateSource == null)
      return; 
    // The flag is set before the icon check, so an ad without an icon still blocks later loads on
    // this banner.
    if (this.loading.getAndSet(true))
      return; 
    if (adData.getIcon() == null || TextUtils.isEmpty(adData.getIcon().getImageUrl()))
      return; 
    TemplateLoader.load(templateSource, new TemplateLoader.Callback() {
          public void onLoaded(JSONObject template) {
            if (template == null)
              return; 
            JSONObject data = new JSONObject();
            // A JSON failure is logged, and the partly filled data is still bound.
            try {
              data.put("icon", adData.getIcon().getImageUrl());
              data.put("app_name", appName);
              data.put("title", title);
              data.put("button_text", buttonText);
            } catch (JSONException e) {
              Logger2.log(e);
            } 
            UgenBanner.this.adView = UgenBanner.this.buildView(template, data, new UgenEventListener() {
                  public void onWidgetEvent(Widget widget, String name, Renderer.Info info) {}
                  
                  public void onEvent(UgenEvent event, UgenEventListener.Source source, UgenEventListener.Result result) {
                    if (event.getData() == null)
                      return; 
                    // Only events of type banner_click count as clicks. The view is tagged before
                    // onAdClick, which then receives a null state.
                    if ("banner_click".equals(event.getData().optString("type"))) {
                      UgenBanner.this.adView.setTag(2114387594, Boolean.valueOf(true));
                      adBanner.onAdClick(UgenBanner.this.adView, null);
                      // hideOnClick is always false when called from loadAd.
                      if (hideOnClick)
                        UgenBanner.this.hide(); 
                    } 
                  }
                });
          }
        });
    // Scheduled whether or not the template has arrived. If adView is still null after 3 s,
    // nothing is shown.
    postDelayed(new Runnable() {
          public void run() {
            UgenBanner.this.showAdWithAnimation();
          }
        },  3000L);
  }
  
  // hidden is set first, so a pending delayed show returns without adding the view.
  public void hide() {
    this.hidden = true;
    if (this.adView != null)
      this.adView.setVisibility(8); 
    if (this.animatorRef != null) {
      ObjectAnimator objectAnimator = this.animatorRef.get();
      if (objectAnimator != null)
        objectAnimator.cancel(); 
    } 
  }
  
  private View buildView(JSONObject template, JSONObject data, UgenEventListener listener) {
    // The listener and data are set after build. A null widget returns null and leaves adView
    // null.
    this.loader = new InitTask(getContext());
    Widget<View> widget = this.loader
      .build(template);
    this.loader.setEventListener(listener);
    this.loader.bindData(data);
    if (widget == null)
      return null; 
    View view = widget.getView();
    if (view != null) {
      // Width and height come from the widget, with 16 dp side margins.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widget.getWidth(), widget.getHeight());
      layoutParams.leftMargin = DimensionUtils.dpToPx(getContext(), 16.0F);
      layoutParams.rightMargin = DimensionUtils.dpToPx(getContext(), 16.0F);
      view.setLayoutParams(layoutParams);
    } 
    return view;
  }
}
