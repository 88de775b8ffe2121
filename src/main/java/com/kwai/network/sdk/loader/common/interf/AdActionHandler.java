/*
 * Two actions an ad exposes: handling its show and its close.
 */
package com.kwai.network.sdk.loader.common.interf;

/**
 * Ad Action Handler
 */
public interface AdActionHandler {

    void handleShow();

    void handleClose();
}
