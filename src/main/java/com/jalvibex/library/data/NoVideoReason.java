package com.jalvibex.library.data;

/**
 * Why a report goes without a screen recording.
 */
public enum NoVideoReason {
    UserDisabled,
    MediaProjectionUnsupported
}
