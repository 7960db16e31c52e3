package com.lorradex.adview;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorradex.ads.AppContext;
import com.lorradex.gesture.GestureUtils;
import com.lorradex.guard.ClickGuard;
import com.lorradex.meta.ClassInfo;
import com.lorradex.model.AdUpdate;
import com.lorradex.model.SelectVerifyClickListener;
import com.lorradex.plugin.ClickAreaPlugin;
import com.lorradex.plugin.Plugin;
import com.lorradex.plugin.PluginHost;
import com.lorradex.prefetch.TouchTracker;

/**
 * Base for ad views that record a touch sequence in state and hand accepted clicks to onAdClick.
 * Subclasses decide what a click does.
 */
@ClassInfo(value={0,1,1031,27})
public abstract class AdTouchListener implements View.OnClickListener, View.OnTouchListener {
  // Touch timing and movement are static, so every instance shares one down time, one last point
  // and one accumulated distance.
  public static long touchDownTime;
  
  public static float lastTouchX;
  
  public static float lastTouchY;
  
  public static float totalDeltaX;
  
  public static float totalDeltaY;
  
  // Fallback slop in pixels, used when the platform value cannot be read.
  public static int touchSlop = 8;
  
  static {
    // Any exception while reading the platform configuration leaves the fallback of 8.
    try {
      if (ViewConfiguration.get(AppContext.getContext()) != null)
        touchSlop = ViewConfiguration.get(AppContext.getContext()).getScaledTouchSlop(); 
    } catch (Exception exception) {}
  }
  
  public SelectVerifyClickListener state = new SelectVerifyClickListener();
  
  public final PluginHost adLoaderHost = new PluginHost();
  
  public final Context context;
  
  // A null context falls back to the application context.
  public AdTouchListener(Context context) {
    if (context == null) {
      this.context = AppContext.getContext();
    } else {
      this.context = context;
    } 
  }
  
  public void onDataUpdated(AdUpdate update) {}
  
  @Override
  public void onClick(View view) {
    // onAdClick runs only when ClickGuard allows the click.
    if (!ClickGuard.isClickAllowed())
      return; 
    onAdClick(view, this.state);
  }
  
  @Override
  public boolean onTouch(final View view, MotionEvent event) {
    int type;
    // Input-device details are refreshed on every event, not only on the down.
    this.state.setDeviceId(event.getDeviceId());
    this.state.setToolType(event.getToolType(0));
    this.state.setSource(event.getSource());
    // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel. Each case picks the type
    // stored in TouchPoint.
    switch (event.getActionMasked()) {
      default:
        type = -1;
        break;
      case 3:
        // On a gesture-tagged, inactive view, a cancel still becomes a click. It is posted and
        // runs only if the view is still shown, and the event is consumed.
        if (GestureUtils.isTagEnabled(view) && GestureUtils.isInactive(view)) {
          view.post(new Runnable() {
                public void run() {
                  if (view.isShown())
                    AdTouchListener.this.onAdClick(view, AdTouchListener.this.state); 
                }
              });
          return true;
        } 
        type = 4;
        break;
      case 2:
        // Absolute steps are added, so back-and-forth motion also grows the totals.
        totalDeltaX += Math.abs(event.getX() - lastTouchX);
        totalDeltaY += Math.abs(event.getY() - lastTouchY);
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        // Wall-clock time since the latest down on any instance.
        long elapsed = System.currentTimeMillis() - touchDownTime;
        this.state.setCurrentRawX(event.getRawX());
        this.state.setCurrentRawY(event.getRawY());
        // Stationary is cleared once either axis reaches the slop. Only a down sets it back to
        // true.
        if (Math.abs(this.state.getX1() - this.state.getX2()) >= touchSlop || Math.abs(this.state.getY1() - this.state.getY2()) >= touchSlop)
          this.state.setStationary(false); 
        type = 2;
        // A move held longer than 200 ms that went past the touch slop is recorded as type 1
        if (elapsed > 200L && (totalDeltaX > touchSlop || totalDeltaY > touchSlop))
          type = 1; 
        break;
      case 1:
        this.state.setCurrentRawX(event.getRawX());
        this.state.setCurrentRawY(event.getRawY());
        if (Math.abs(this.state.getX1() - this.state.getX2()) >= touchSlop || Math.abs(this.state.getY1() - this.state.getY2()) >= touchSlop)
          this.state.setStationary(false); 
        // The final position and time are stored before the plugin reads the state.
        this.state.setUpTime(System.currentTimeMillis());
        Context context = this.context;
        if (context == null)
          context = AppContext.getContext(); 
        ClickAreaPlugin clickAreaPlugin = getPlugin(ClickAreaPlugin.class);
        if (clickAreaPlugin != null)
          clickAreaPlugin.update(this.state); 
        // On gesture-tagged views a recognized gesture returns false and leaves the event to the
        // view. Otherwise the event is consumed, and onAdClick runs only when the view is
        // inactive.
        if (GestureUtils.isTagEnabled(view)) {
          if (GestureUtils.isGestureTriggered(view, this.state.getX1(), this.state.getY1(), this.state.getX2(), this.state.getY2()))
            return false; 
          if (GestureUtils.isInactive(view))
            onAdClick(view, this.state); 
          return true;
        } 
        // The up is consumed when the context check fails and the down point, truncated to int,
        // lies in the parent's click area. No TouchPoint is stored then.
        if (clickAreaPlugin != null) {
          Point point = new Point((int)this.state.getX1(), (int)this.state.getY1());
          if (view != null &&
            !clickAreaPlugin.checkContext(view, context) && clickAreaPlugin.checkPoint((View)view.getParent(), point))
            return true; 
        } 
        type = 3;
        break;
      // A down resets the per-gesture fields: position as int and float, time, device details and
      // the stationary flag.
      case 0:
        this.state.setDownX((int)event.getRawX());
        this.state.setDownY((int)event.getRawY());
        this.state.setDownRawX(event.getRawX());
        this.state.setDownRawY(event.getRawY());
        this.state.setDownTime(System.currentTimeMillis());
        this.state.setToolType(event.getToolType(0));
        this.state.setDeviceId(event.getDeviceId());
        this.state.setSource(event.getSource());
        // Also sets the shared down time used for move timing on every instance.
        touchDownTime = System.currentTimeMillis();
        this.state.setStationary(true);
        TouchTracker.onTouchDown(event);
        type = 0;
        break;
    } 
    // Entries are keyed by action code, so each action keeps only its latest sample. For example,
    // many moves leave one entry under 2. Size and pressure go into the x and y fields.
    this.state.getTouchPoints().put(event.getActionMasked(), new TouchPoint(type, event.getSize(), event.getPressure(), System.currentTimeMillis()));
    // Returning false lets the view keep handling the event, so onClick can still fire.
    return false;
  }
  
  public void onAdShown() {}
  
  public void onVisibilityChanged(int visibility) {}
  
  public void onAdHidden() {}
  
  public <T extends Plugin> T getPlugin(Class<T> pluginClass) {
    return this.adLoaderHost.getPlugin(pluginClass);
  }
  
  public abstract void onAdClick(View view, SelectVerifyClickListener clickState);
  
  // One stored touch sample. onTouch puts event size in x and pressure in y.
  @ClassInfo(value={0,1,1031,171})
  public static class TouchPoint {
    public int action;
    
    public double x;
    
    public double y;
    
    public long time;
    
    public TouchPoint(int action, double x, double y, long time) {
      this.action = action;
      this.x = x;
      this.y = y;
      this.time = time;
    }
  }
}
