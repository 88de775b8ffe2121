package com.kwai.network.sdk.impl;

import com.kwai.network.sdk.R;

/**
 * The ids of the drawables that file://drawable?id= urls name.
 */
public final class DrawableIds {
    /**
     * These are resource ids that can change between builds, so refer to them by these fields.
     */
    public static final int rewardNoSound = R.drawable.ad_i18n_ads_reward_no_sound;
    public static final int rewardWithSound = R.drawable.ad_i18n_ads_reward_with_sound;
    public static final int iconLinkBlack = R.drawable.ad_i18n_riaid_icon_link_black;

    private DrawableIds() {
    }
}
