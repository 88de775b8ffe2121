/*
 * A singleton controller handed to the SDK config in initialize. It answers each of its six
 * capability queries (installed packages, location, MAC address, network state, phone state,
 * storage) with the allowed flag. The flag starts true and is not changed in this class.
 */
package com.kwai.network.flutter_kwai_ad;

import com.kwai.network.sdk.core.KwaiCustomController;

public class PermissiveCustomController extends KwaiCustomController {
    private boolean allowed = true;

    public static PermissiveCustomController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public boolean canReadInstalledPackages() {
        return allowed;
    }

    @Override
    public boolean canReadLocation() {
        return allowed;
    }

    @Override
    public boolean canUseMacAddress() {
        return allowed;
    }

    @Override
    public boolean canUseNetworkState() {
        return allowed;
    }

    @Override
    public boolean canUsePhoneState() {
        return allowed;
    }

    @Override
    public boolean canUseStoragePermission() {
        return allowed;
    }

    private PermissiveCustomController() {
    }

    /**
     * The holder class is loaded on the first getInstance call, and class initialization creates
     * the single instance once, even across threads.
     */
    private static class SingletonHolder {
        private static final PermissiveCustomController INSTANCE = new PermissiveCustomController();
    }
}
