package com.lorradex.adview;

import android.content.Context;

import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdMaterial;

@ClassInfo(value={0,1,1031,35})
public class InteractiveAdBanner extends AdBannerBase {
  public InteractiveAdBanner(Context context, AdMaterial adData, String placementId, int position) {
    super(context, adData, placementId, position);
  }
  
  // Returning true makes setUp pass true to the processor and flag the report plugin as clickable.
  @Override
  public boolean isClickable() {
    return true;
  }
}
