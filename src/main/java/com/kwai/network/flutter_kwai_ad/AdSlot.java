/*
 * Holds one full-screen ad load: its track id, the ad and its AdState. create() starts a slot in
 * LOADING with trackId and ad still null, so the bid calls need the ad set first.
 */
package com.kwai.network.flutter_kwai_ad;

class AdSlot<T extends com.kwai.network.sdk.loader.common.full.FullScreenAd> {
    String trackId;
    T ad;
    AdState state;

    static <T extends com.kwai.network.sdk.loader.common.full.FullScreenAd> AdSlot<T> create() {
        AdSlot<T> adSlot = new AdSlot<>();
        adSlot.state = AdState.LOADING;
        return adSlot;
    }

    void sendBidLoss() {
        ad.getActionHandler().handleClose();
    }

    void sendBidWin() {
        ad.getActionHandler().handleShow();
    }
}
