package org.alex.analytics;

/**
 * Stand-in for the maker's analytics SDK (not served): names of the SDK's remote thresholds read through
 * api.ThresholdUtils.
 */
public final class AlexThreshold {
    public static final String ENABLE_DEBUG_LOGGER = "enable_debug_logger";
}
