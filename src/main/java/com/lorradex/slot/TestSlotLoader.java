/*
 * Sets up a test configuration for one slot. parseTestSlotId strips the test prefix from a slot
 * id. loadSlot keeps only the matching ad item, may append one enabled item of the special
 * platform, writes the list into the target, sets the first item's status to 0, and reports result
 * code 0.
 */
package com.lorradex.slot;

import android.text.TextUtils;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.model.AdItem;
import com.lorradex.model.ExpandToggleListener;
import com.lorradex.report.EventReporter;
import com.lorradex.tracker.TrackerManager;

import java.util.ArrayList;

@ClassInfo(codes = {0,1,2396,35})
public class TestSlotLoader {

    public static ExpandToggleListener loadSlot(ExpandToggleListener openAd, String testSlotId) {
        if (openAd == null || TextUtils.isEmpty(testSlotId) || openAd.getAdItems() == null || openAd.getAdItems().size() == 0) {
            return null;
        }
        ArrayList<AdItem> filteredItems = new ArrayList<>();
        for (AdItem item : openAd.getAdItems()) {
            // Only the first item with a matching slot id is kept, and it is copied so the source
            // items stay unchanged.
            if (testSlotId.equals(item.getSlotId())) {
                filteredItems.add(item.copy());
                break;
            }
        }
        if (filteredItems.size() == 0) {
            return null;
        }

        // 检查首个广告位是否可用且不是穿山甲
        AdItem adItem = filteredItems.get(0);
        // For example, an enabled match of another platform, followed by two enabled items of the
        // special platform, gives a list of two: the match and the first special item.
        if (adItem != null && adItem.isEnabled() && !"pangle".equals(adItem.getPlatform())) {
            // 判断当前是否有可用的穿山甲广告位，如果有，增加到广告位下面
            for (AdItem item : openAd.getAdItems()) {
                if (item.isEnabled() && "pangle".equals(item.getPlatform())) {
                    filteredItems.add(item.copy());
                    break;
                }
            }
        }

        // 更新AdItem到参数数据里面去
        ExpandToggleListener result = openAd.getTarget();
        // Requires getTarget to return a non-null result.
        if (result.isMultiAdMode()) {
            result.setItemsAsMulti(filteredItems);
        } else {
            result.setItems(filteredItems);
        }

        // 强制设置首个广告位的状态
        AdItem primary = filteredItems.get(0);
        // The checks below read the status back. With status 0 the fallback id is copied, and
        // neither the auto-play branch (2) nor the auto-replay branch (1 or 3) applies.
        primary.setStatus(0);

        if (primary.getStatus() == 0) {
            result.setFallbackId(primary.getFallbackId());
        }

        // 广告的参数处理
        if (primary.getStatus() == 2) {
            result.setAutoPlay(true);
        }
        if (primary.getStatus() == 1 || primary.getStatus() == 3) {
            result.setAutoReplay(true);
        }

        // 设置结果码并上报
        result.setResultCode(0);

        EventReporter.getInstance().reportResult(result.getId(), 0);
        TrackerManager.getInstance().track(result.getId(), testSlotId, 0);
        return result;
    }

    public static String parseTestSlotId(String slotId) {
        try {
            if (TextUtils.isEmpty(slotId)) {
                return null;
            }


            // For example, the prefix followed by "123" returns "123", the bare prefix returns an
            // empty string, and an id without the prefix returns null.
            if (slotId.startsWith("gm_test_slot_")) {
                return slotId.substring("gm_test_slot_".length());
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
