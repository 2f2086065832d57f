/*
 * Replacement for the networking helper's request priority (not served).
 */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
