/*
 * Stand-in for XBanner's banner item interface (com.stx.xhb.androidx.entity.BaseBannerInfo, not served):
 * what a page shows (an image URL, a resource id or any model the app's adapter reads) and its title.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
