package com.aldevia.main.activities.base;

/**
 * Marks a player-style activity whose toolbar comes from its player fragment (AToolbarActivity.initToolbar),
 * not from the shared activity_base toolbar.
 */
public interface INonBasicToolbar {
}
