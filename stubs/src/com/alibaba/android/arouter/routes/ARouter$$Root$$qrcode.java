package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The scanner module's root table, in ARouter's generated form, for the stand-in scan screen. */
public class ARouter$$Root$$qrcode implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("scanner", ARouter$$Group$$scanner.class);
  }
}
