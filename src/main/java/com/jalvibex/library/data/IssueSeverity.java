package com.jalvibex.library.data;

/**
 * Severity of a reported issue, from least to most severe.
 */
public enum IssueSeverity {
    Low,
    Medium,
    High,
    Critical
}
