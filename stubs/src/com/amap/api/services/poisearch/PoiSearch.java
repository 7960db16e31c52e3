/*
 * Stand-in for the AMap search SDK's PoiSearch (not served): searches places by keyword, or around a
 * point with a bound, through WebService (v3/place/around or v3/place/text on the API stand-in), and
 * answers onPoiSearched on the main thread (code 1000, or the error's code with a null result).
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.core.WebService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        ServiceSettings.checkPrivacy();
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public PoiResult searchPOI() throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.getQueryString());
        params.put("types", query.getCategory());
        params.put("city", query.getCity());
        params.put("offset", String.valueOf(query.getPageSize()));
        params.put("page", String.valueOf(query.getPageNum()));
        String path = "v3/place/text";
        if (bound != null) {
            LatLonPoint c = bound.getCenter();
            params.put("location", c.getLongitude() + "," + c.getLatitude());
            params.put("radius", String.valueOf(bound.getRange()));
            path = "v3/place/around";
        }
        JSONObject json = WebService.get(path, params);
        JSONArray array = json.optJSONArray("pois");
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject p = array.optJSONObject(i);
            String[] lngLat = p.optString("location", "0,0").split(",");
            LatLonPoint point = new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            PoiItem item = new PoiItem(p.optString("id"), point, p.optString("name"), p.optString("address"));
            item.setProvinceName(p.optString("pname"));
            item.setCityName(p.optString("cityname"));
            item.setAdName(p.optString("adname"));
            item.setTypeDes(p.optString("type"));
            item.setDistance(p.optInt("distance", -1));
            pois.add(item);
        }
        int count = json.optInt("count", pois.size());
        return new PoiResult(query, pois, (count + query.getPageSize() - 1) / Math.max(1, query.getPageSize()));
    }

    public void searchPOIAsyn() {
        WebService.async(() -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = searchPOI();
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            PoiResult r = result;
            int c = code;
            WebService.answer(() -> {
                if (listener != null) {
                    listener.onPoiSearched(r, c);
                }
            });
        });
    }
}
