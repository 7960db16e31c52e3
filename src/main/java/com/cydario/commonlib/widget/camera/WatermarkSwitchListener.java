/*
 * Forwards a switch's checked change to one of five static EditWatermarkActivity handlers by type:
 * 0 handleLatitudeSwitch, 1 handleUserIdSwitch, 2 handleWeatherSwitch, 3 handleAltitudeSwitch, and
 * any other value handleMarkSwitch. Each handler receives the stored activity, the switch that
 * changed and its new checked state, so one listener instance serves exactly one switch.
 */
package com.cydario.commonlib.widget.camera;

import android.widget.CompoundButton;

/**
 * 水印配置开关监听器
 * 统一处理各种水印配置开关
 */
public final class WatermarkSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EditWatermarkActivity activity;
    public final int type;

    public WatermarkSwitchListener(EditWatermarkActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean b) {
        switch (type) {
            case 0:
                EditWatermarkActivity.handleLatitudeSwitch(activity, v, b);
                break;
            case 1:
                EditWatermarkActivity.handleUserIdSwitch(activity, v, b);
                break;
            case 2:
                EditWatermarkActivity.handleWeatherSwitch(activity, v, b);
                break;
            case 3:
                EditWatermarkActivity.handleAltitudeSwitch(activity, v, b);
                break;
            default:
                EditWatermarkActivity.handleMarkSwitch(activity, v, b);
                break;
        }
    }
}
