/*
 * Integer constants naming player states; no constant has the value 6.
 */
package com.aldevia.main.views.player.exovideoplayer;

interface PlayerState {

    int IDLE = 0;
    int OPENING = 1;
    int BUFFERING = 2;
    int PLAYING = 3;
    int PAUSED = 4;
    int STOPPING = 5;
    int ENDED = 7;
    int ERROR = 8;
}
