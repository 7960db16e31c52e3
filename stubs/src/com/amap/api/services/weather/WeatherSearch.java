/*
 * Stand-in for the AMap search SDK's WeatherSearch (not served): live weather of a city through
 * WebService (v3/weather/weatherInfo on the API stand-in, answer {"status":"1","lives":[{city,
 * weather, temperature, reporttime}]}), answered on the main thread. A forecast query answers
 * onWeatherForecastSearched with a protocol error: the stand-in keeps no forecasts.
 */
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.WebService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) throws AMapException {
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery q = query;
        WebService.async(() -> {
            if (q == null || q.getType() != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                WebService.answer(() -> {
                    if (listener != null) {
                        listener.onWeatherForecastSearched(null, AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL);
                    }
                });
                return;
            }
            LocalWeatherLiveResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("city", q.getCity());
                params.put("extensions", "base");
                JSONArray lives = WebService.get("v3/weather/weatherInfo", params).optJSONArray("lives");
                JSONObject live = lives == null ? null : lives.optJSONObject(0);
                if (live == null) {
                    throw new AMapException("no live weather for " + q.getCity());
                }
                result = new LocalWeatherLiveResult(q, new LocalWeatherLive(live.optString("city"),
                        live.optString("weather"), live.optString("temperature"), live.optString("reporttime")));
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            LocalWeatherLiveResult r = result;
            int c = code;
            WebService.answer(() -> {
                if (listener != null) {
                    listener.onWeatherLiveSearched(r, c);
                }
            });
        });
    }
}
