/*
 * Stand-in for WheelPicker (the itheima fork; not served): a province and its cities.
 */
package com.itheima.wheelpicker.model;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {
    public String name;
    public List<City> city;

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    @Override
    public String toString() {
        return name;
    }
}
