/*
 * Works out an ad request's page state at construction: a status of 1 or 2, whether the request is
 * multi-page, its page key, number and size, and its config, type and cache settings. The
 * constructor calls resolveStatus, which picks the status and then calls loadAll to read page data
 * before the settings. A null request returns early and leaves every field at its default,
 * including status 0. resolveStatus can write page type 1 back to the request, after multiPage has
 * already been read.
 */
package com.lorradex.ads2;

import android.text.TextUtils;

import com.lorradex.config.AdConfig;
import com.lorradex.meta.ClassInfo;
import com.lorradex.page.PageKey;
import com.lorradex.prefetch.AdConfigUtils;
import com.lorradex.reader.AdItem;
import com.lorradex.reader.AdMaterial;
import com.lorradex.reader.ChapterData;
import com.lorradex.reader.RequestUtils;
import com.lorradex.reader.ResultHelper;
import com.lorradex.reader.ServerStatus;
import com.lorradex.reader.StatusInfo;

@ClassInfo(data = {0, 1, 252, 39})
public class PageState extends BaseContext {
    public int status;
    
    // The constructor never sets adapter; it changes only through setAdapter.
    public ChapterData adapter;
    
    public boolean enabled;
    
    public boolean multiPage;
    
    public boolean useCache;
    
    public int type;
    
    public int pageSize;
    
    public PageKey page;
    
    public AdConfig config;
    
    public int pageNumber;
    
    public PageState(final AdMaterial request, final boolean enabled) {
        if (request == null) {
            return;
        }
        this.request = request;
        this.enabled = enabled;
        // Read before resolveStatus runs, so if resolveStatus then writes page type 1 back to the
        // request, multiPage still stays true.
        multiPage = (ResultHelper.getPageType(request) == 2);
        resolveStatus(request);
    }
    
    private void resolveStatus(AdMaterial request) {
        final int mode = request.getMode();
        final ServerStatus serverStatus = ResultHelper.getServerStatus(request);
        final StatusInfo queryStatus = ResultHelper.getStatusInfo(request);
        // An empty or null ad id forces status 1 whatever the page type or codes are; loadAll
        // still runs afterward.
        if (TextUtils.isEmpty(RequestUtils.getAdId(request))) {
            status = 1;
        }
        else {
            // For paged requests, a code of 2 from either status gives 2. Example: server code "2"
            // with a null query status gives 2; server code "0" with query code 5 has no success
            // code, writes page type 1 back to the request and gives 1.
            if (isPaged(request)) {
                if (hasSuccessCode(serverStatus) || hasSuccessCode(queryStatus)) {
                    status = 2;
                }
                else {
                    // an error code resets the page type of the request
                    if (hasErrorCode(serverStatus) || hasErrorCode(queryStatus)) {
                        ResultHelper.setPageType(request, 1);
                    }
                    status = 1;
                }
            }
            else if (mode == 1) {
                status = 1;
            }
            else {
                status = 2;
            }
        }
        // Runs for every branch, so page data and settings load whichever status was chosen.
        loadAll(request);
    }
    
    // Server codes are strings passed through parseIntOrZero, so only a code that parses to
    // exactly 2 counts as success.
    private boolean hasSuccessCode(final ServerStatus serverStatus) {
        return serverStatus != null && parseIntOrZero(serverStatus.getCode()) == 2;
    }
    
    private boolean hasSuccessCode(final StatusInfo statusInfo) {
        return statusInfo != null && statusInfo.getCode() == 2;
    }
    
    // Because null, empty and non-numeric codes all parse to 0, a server code such as "abc" counts
    // as an error code.
    private boolean hasErrorCode(final ServerStatus serverStatus) {
        return serverStatus != null && parseIntOrZero(serverStatus.getCode()) == 0;
    }
    
    private boolean hasErrorCode(final StatusInfo statusInfo) {
        return statusInfo != null && statusInfo.getCode() == 0;
    }
    
    // Catching Throwable makes any NumberFormatException return 0, including overflow such as
    // "99999999999".
    private int parseIntOrZero(final String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        }
        catch (Throwable t) {
            return 0;
        }
    }
    
    private void loadSettings(final AdMaterial adMaterial) {
        // config and type come from helper lookups on the request, while useCache is read from the
        // request itself.
        config = RequestUtils.getConfig(adMaterial);
        type = AdConfigUtils.getType(adMaterial);
        useCache = adMaterial.shouldUseCache();
    }
    
    // loadPage can return early without touching the page fields, but loadSettings runs
    // regardless.
    private void loadAll(final AdMaterial adMaterial) {
        loadPage(adMaterial);
        loadSettings(adMaterial);
    }
    
    private void loadPage(final AdMaterial adMaterial) {
        // Only the first item is examined; a null or empty item list leaves pageNumber, pageSize
        // and page at their defaults.
        if (adMaterial.getItems() == null || adMaterial.getItems().isEmpty()) {
            return;
        }
        // The cast assumes the first item is an AdItem; any other type throws ClassCastException.
        final AdItem adItem = (AdItem)adMaterial.getItems().get(0);
        if (adItem == null) {
            return;
        }
        final String path = adItem.getPath();
        // An empty path also leaves all three page fields untouched, so page stays null and
        // pageNumber and pageSize stay 0.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        pageNumber = adItem.getPageNumber();
        pageSize = adItem.getPageSize();
        page = new PageKey(path, adItem.getExtra());
    }
    
    private boolean isPaged(final AdMaterial adMaterial) {
        return ResultHelper.getPageType(adMaterial) == 2;
    }
    
    public int getStatus() {
        return status;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public int getType() {
        return type;
    }
    
    public AdConfig getConfig() {
        return config;
    }
    
    public boolean isMultiPage() {
        return multiPage;
    }
    
    public ChapterData getAdapter() {
        return adapter;
    }
    
    public boolean isUseCache() {
        return useCache;
    }
    
    public PageKey getPage() {
        return page;
    }
    
    public int getPageSize() {
        return pageSize;
    }
    
    public void setAdapter(final ChapterData adapter) {
        this.adapter = adapter;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public int getPageNumber() {
        return pageNumber;
    }
}
