/*
 * Stand-in for the AMap search SDK's LocalWeatherForecastResult (not served); the app asks only for
 * live weather, so no forecast is ever answered.
 */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
