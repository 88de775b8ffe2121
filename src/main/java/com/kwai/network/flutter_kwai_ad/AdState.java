/*
 * Steps an ad slot moves through; CLOSED marks both an ad that has closed and a load that failed.
 */
package com.kwai.network.flutter_kwai_ad;

enum AdState {
    LOADING,
    LOADED,
    SHOWING,
    SHOWN,
    CLOSED,
}
