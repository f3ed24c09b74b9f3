package com.orange.core;

/**
 * Handed to an ad when it is opened; the ads keep it for the game.
 */
public interface ViooAdListener {
}
