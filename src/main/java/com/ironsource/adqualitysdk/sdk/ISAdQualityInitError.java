/*
 * Failure reasons passed to adQualitySdkInitFailed along with a message.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION
}
