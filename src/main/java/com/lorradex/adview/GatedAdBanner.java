package com.lorradex.adview;

import android.content.Context;
import android.view.View;

import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdMaterial;
import com.lorradex.model.SelectVerifyClickListener;

@ClassInfo(value={0,1,1031,29})
public abstract class GatedAdBanner extends InteractiveAdBanner {
  public GatedAdBanner(Context context, AdMaterial adData, String placementId, int position) {
    super(context, adData, placementId, position);
  }
  
  @Override
  public void onAdClick(View view, SelectVerifyClickListener clickState) {
    // Blocked material returns here before the base click path runs.
    if (AdMaterial.isClickBlocked(this.adData))
      return; 
    super.onAdClick(view, clickState);
  }
}
