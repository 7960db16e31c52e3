/*
 * A base ad that can also be told to show itself.
 */
package com.lorradex.reward2;

import com.lorradex.core.BaseAd;

public interface RewardAd extends BaseAd {
    void show();
}
