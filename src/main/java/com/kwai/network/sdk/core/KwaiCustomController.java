package com.kwai.network.sdk.core;

/**
 * Lets the app say which device data the SDK may use. Every answer is yes unless overridden.
 */
public abstract class KwaiCustomController {
    /**
     * Override a method to answer false. An empty subclass grants everything.
     */
    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseStoragePermission() {
        return true;
    }
}
