/*
 * Stand-in for WheelPicker (the itheima fork; not served): a city and its areas.
 */
package com.itheima.wheelpicker.model;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    public String name;
    public List<String> area;

    public String getName() {
        return name;
    }

    public List<String> getArea() {
        return area;
    }

    @Override
    public String toString() {
        return name;
    }
}
