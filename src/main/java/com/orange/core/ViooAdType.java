/*
 * Kinds of ad; the banner is the only kind so far.
 */
package com.orange.core;

public enum ViooAdType {
    BANNER
}
