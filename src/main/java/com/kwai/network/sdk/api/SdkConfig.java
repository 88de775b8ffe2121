/*
 * Carries the app's settings into SDK init: each Builder setter writes one public field and
 * returns the builder for chaining, and build returns the config. Fields left unset keep Java
 * defaults: null strings, debug off, no controller and no init callback.
 */
package com.kwai.network.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.core.KwaiCustomController;

/**
 * What the app gives the SDK at init. Built with the Builder; the init flow reads the fields.
 */
public class SdkConfig {
    public String appId;
    public String token;
    public String appName;
    public String appDomain;
    public String appStoreUrl;
    public boolean enableDebug;
    @Nullable
    public KwaiCustomController customController;
    /**
     * Gets success, or a failure code with its message, when init ends; left null, the app is not
     * told the outcome.
     */
    @Nullable
    public KwaiInitCallback ksInitCallback;

    public static class Builder {
        /**
         * Setters write into this single instance and build returns it, not a copy, so setters
         * called after build still change the returned config, and a second build returns the same
         * object.
         */
        private final SdkConfig config = new SdkConfig();

        @NonNull
        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        @NonNull
        public Builder token(String token) {
            config.token = token;
            return this;
        }

        @NonNull
        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        @NonNull
        public Builder appDomain(String appDomain) {
            config.appDomain = appDomain;
            return this;
        }

        @NonNull
        public Builder appStoreUrl(String appStoreUrl) {
            config.appStoreUrl = appStoreUrl;
            return this;
        }

        @NonNull
        public Builder debug(boolean debug) {
            config.enableDebug = debug;
            return this;
        }

        @NonNull
        public Builder customController(KwaiCustomController customController) {
            config.customController = customController;
            return this;
        }

        @NonNull
        public Builder setInitCallback(KwaiInitCallback callback) {
            config.ksInitCallback = callback;
            return this;
        }

        @NonNull
        public SdkConfig build() {
            return config;
        }
    }
}
