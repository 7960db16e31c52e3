/*
 * Stand-in for the AMap search SDK's LocalWeatherLive (not served): the weather now in a city.
 */
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String city;
    private final String weather;
    private final String temperature;
    private final String reportTime;

    public LocalWeatherLive(String city, String weather, String temperature, String reportTime) {
        this.city = city;
        this.weather = weather;
        this.temperature = temperature;
        this.reportTime = reportTime;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getReportTime() {
        return reportTime;
    }
}
