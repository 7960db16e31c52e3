/*
 * Turns ad materials into FeedAd objects and reports their exposure through the loader's session.
 * loadFeedAds builds one FeedAd per material, in input order, for the callback; reportFeedExposure
 * later pairs each ad with the material at the same index.
 */
package com.lorradex.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorradex.ads.AppContext;
import com.lorradex.session.AdSession;
import com.lorradex.geometry.FeedAd;
import com.lorradex.reader.AdMaterial;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.spec.AdSpec;
import com.lorradex.base.BaseLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed ad loader.
 */
@ClassInfo(
		ids = {0, 1, 568, 39}
)
public class FeedAdLoader extends BaseLoader<List<FeedAd>> {

    public FeedAdLoader(@Nullable AdSession adSession) {
        super(adSession);
    }

    @Override
    public void loadFeedAds(@NonNull AdSpec adSpec, @NonNull List<AdMaterial> materialList,
                             @Nullable Callback<List<FeedAd>> callback) {
        List<FeedAd> feedAds = new ArrayList<>();
        for (AdMaterial material : materialList) {
            // Every ad gets the application context, the same spec and the fixed arguments 1 and
            // false; an empty material list yields an empty list, which is still delivered.
            FeedAd feedAd = new FeedAd(AppContext.getContext(), material, 1, adSpec, false);
            feedAds.add(feedAd);
        }
        if (callback != null) {
            callback.onResult(feedAds);
        }
    }

    @Override
    public void reportFeedExposure(@NonNull AdSpec adSpec, @NonNull List<AdMaterial> materialList,
                                      @NonNull List<FeedAd> feedAdList) {
        // Both lists are indexed by positions of feedAdList, so materialList must be at least as
        // long; with a null adSession nothing is reported.
        for (int i = 0; i < feedAdList.size(); i++) {
            AdMaterial material = materialList.get(i);
            FeedAd feedAd = feedAdList.get(i);
            AdSession session = adSession;
            if (session != null) {
                session.getReporter().report(adSpec, material, feedAd, false);
            }
        }
    }
}
