/*
 * Adapts a RewardAd to the Status API. Each getter wraps the ad's info objects in AdInfoWrapper or
 * RewardItemWrapper, and every method handles a null ad by returning an empty wrapper, an empty
 * list or false, or by doing nothing.
 */
package com.lorradex.reward2;

import com.lorradex.ad.AdInfo;
import com.lorradex.ad.RewardItem;
import com.lorradex.ad.Status;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.wrapper.AdInfoWrapper;
import com.lorradex.wrapper.RewardItemWrapper;

import java.util.LinkedList;
import java.util.List;

@ClassInfo(codes = {0,1,856,35})
public class RewardAdWrapper extends Status {
    // The field is public and mutable, so it can be replaced or cleared after construction; each
    // method reads its current value.
    public RewardAd ad;
    public RewardAdWrapper(RewardAd ad) {
        this.ad = ad;
    }

    @Override
    public AdInfo getPrimaryAdInfo() {
        if (ad != null) {
            return new AdInfoWrapper(ad.getPrimaryInfo());
        }
        // A null ad still yields a wrapper holding null, so callers never receive a null AdInfo.
        return new AdInfoWrapper(null);
    }

    @Override
    public AdInfo getSecondaryAdInfo() {
        if (ad != null) {
            return new AdInfoWrapper(ad.getSecondaryInfo());
        }
        return new AdInfoWrapper(null);
    }

    @Override
    public void showAd() {
        if (ad != null) {
            ad.show();
        }
    }

    @Override
    public List<RewardItem> getRewardItems() {
        if (ad != null) {
            List<RewardItem> list = new LinkedList<>();
            // getRewardList is called again on every iteration, so it must return the same
            // non-null list throughout the loop. Each call builds a new LinkedList.
            for (int i = 0; i < ad.getRewardList().size(); i++) {
                list.add(new RewardItemWrapper(ad.getRewardList().get(i)));
            }
            return list;
        }
        return new LinkedList<RewardItem>();
    }

    @Override
    public List<AdInfo> getAdInfos() {
        if (ad != null) {
            List<AdInfo> list = new LinkedList<>();
            for (int i = 0; i < ad.getAdList().size(); i++) {
                list.add(new AdInfoWrapper(ad.getAdList().get(i)));
            }
            return list;
        }
        return new LinkedList<AdInfo>();
    }

    @Override
    public List<AdInfo> getBackupAdInfos() {
        if (ad != null) {
            List<AdInfo> list = new LinkedList<>();

            for (int i = 0; i < ad.getBackupList().size(); i++) {
                list.add(new AdInfoWrapper(ad.getBackupList().get(i)));
            }
            return list;
        }
        return new LinkedList<AdInfo>();
    }

    @Override
    public boolean isReady() {
        // Readiness comes from checkReady; with no ad the wrapper reports not ready.
        if (ad != null) {
            return ad.checkReady();
        }
        return false;
    }
}
