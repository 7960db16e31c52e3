package com.lorradex.adview;

import android.content.Context;
import android.view.View;

import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdMaterial;
import com.lorradex.model.SelectVerifyClickListener;
import com.lorradex.plugin.ClickProcessor;
import com.lorradex.position.PositionPlugin;
import com.lorradex.report.ReportPlugin;

/**
 * Forwards clicks to a ClickProcessor built from the ad material and sets up the position and
 * report plugins.
 */
@ClassInfo(value={0,1,1031,39})
public class AdBannerBase extends AdTouchListener {
  public final AdMaterial adData;
  
  public final String placementId;
  
  public final int position;
  
  public int mode = 1;
  
  public ClickProcessor adLoader;
  
  public AdBannerBase(Context context, AdMaterial adData, String placementId, int position) {
    super(context);
    this.adData = adData;
    this.placementId = placementId;
    this.position = position;
    // setUp runs from the constructor, so isClickable here is already the subclass override.
    setUp();
  }
  
  private void setUp() {
    this.adLoader = this.adLoaderHost.createProcessor(this.adData, this.context, this, isClickable());
    this.adLoader.setState(this.state);
    // Plugin lookups are dereferenced directly, so a missing PositionPlugin or ReportPlugin throws
    // here.
    getPlugin(PositionPlugin.class).setPlacementId(this.placementId);
    getPlugin(ReportPlugin.class).setPlacementId(this.placementId);
    getPlugin(ReportPlugin.class).setPosition(this.position);
    if (isClickable())
      getPlugin(ReportPlugin.class).setClickable(true); 
  }
  
  public SelectVerifyClickListener getState() {
    return this.state;
  }
  
  public boolean isClickable() {
    return false;
  }
  
  public void onPointerAction(int value) {
    this.state.setToolType(value);
  }
  
  public void onDeviceAction(int value) {
    this.state.setDeviceId(value);
  }
  
  public void setTargetView(View view) {
    this.state.setTargetView(view);
  }
  
  public void setViewMode(int mode) {
    this.mode = mode;
    SelectVerifyClickListener current = this.state;
    if (current != null)
      current.setViewMode(mode); 
  }
  
  public void setActionCode(int value) {
    this.state.setSource(value);
  }
  
  // adLoader keeps its previous state object until the next click passes one in.
  public void setState(SelectVerifyClickListener state) {
    this.state = state;
  }
  
  public void bindView(View view) {
    this.state.bindView(view);
  }
  
  @Override
  public void onAdClick(View view, SelectVerifyClickListener clickState) {
    // Blocked material ignores the click. Otherwise the position is refreshed, the processor runs
    // and the material is marked clicked.
    if (AdMaterial.isClickBlocked(this.adData))
      return; 
    int clickPosition = getPlugin(PositionPlugin.class).getPosition();
    getPlugin(ReportPlugin.class).setPosition(clickPosition);
    this.adLoader.setView(view);
    SelectVerifyClickListener current = clickState;
    // A null state is replaced by an empty one, so the processor always gets a state.
    if (clickState == null)
      current = new SelectVerifyClickListener(); 
    this.adLoader.setState(current);
    this.adLoader.process();
    AdMaterial.markClicked(this.adData);
  }
}
