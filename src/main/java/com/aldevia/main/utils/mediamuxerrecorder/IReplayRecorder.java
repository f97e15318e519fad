/*
 * Recorder lifecycle: run, pause, resume, and stop with a completion callback.
 */
package com.aldevia.main.utils.mediamuxerrecorder;

public interface IReplayRecorder {
    void runRecorder();

    void pauseRecorder();

    void resumeRecorder();

    void stopRecorder(ReplayRecorder.OnVideoReadyListener listener);

}
