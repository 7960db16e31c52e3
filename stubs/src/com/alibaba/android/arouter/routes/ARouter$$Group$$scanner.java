package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.qrcode.ScanActivity;

import java.util.Map;

/**
 * The scanner module's group table, in ARouter's generated form: /scanner/Scan is the stand-in scan screen. */
public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/Scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scanner/scan", "scanner", null, -1, Integer.MIN_VALUE));
  }
}
