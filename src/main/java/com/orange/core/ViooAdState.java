/*
 * Lifecycle of a single ad: loading, loaded or failed, then displayed.
 */
package com.orange.core;

public enum ViooAdState {
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILD,
    DISPLAYING
}
