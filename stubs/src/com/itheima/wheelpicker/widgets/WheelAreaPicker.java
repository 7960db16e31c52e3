/*
 * Stand-in for WheelPicker (the itheima fork; not served): three wheels side by side, province, city
 * and area; picking a province shows its cities (and the first city's areas). The app's code reaches
 * its fields and its city update by the library's names: provinceList, cityList, updateCityAndArea.
 */
package com.itheima.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.itheima.wheelpicker.WheelPicker;
import com.itheima.wheelpicker.model.City;
import com.itheima.wheelpicker.model.Province;

import java.util.ArrayList;
import java.util.List;

public class WheelAreaPicker extends LinearLayout {
    public List<Province> provinceList = new ArrayList<>();
    public List<City> cityList = new ArrayList<>();
    private final WheelPicker provinces;
    private final WheelPicker cities;
    private final WheelPicker areas;

    public WheelAreaPicker(Context context) {
        this(context, null);
    }

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provinces = new WheelPicker(context);
        cities = new WheelPicker(context);
        areas = new WheelPicker(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(provinces, params);
        addView(cities, new LayoutParams(params));
        addView(areas, new LayoutParams(params));
        provinces.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
                cityList = provinceList.get(position).getCity();
                updateCityAndArea(WheelAreaPicker.this, position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });
        cities.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
                areas.setData(cityList.get(position).getArea());
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });
    }

    /** Shows the cities of cityList (the province at position's) and the first city's areas. */
    public static void updateCityAndArea(WheelAreaPicker picker, int position) {
        picker.cities.setData(picker.cityList);
        picker.areas.setData(picker.cityList.isEmpty() ? new ArrayList<String>() : picker.cityList.get(0).getArea());
    }
}
