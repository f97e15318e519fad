/*
 * Turns timed session events into an ordered list of video fractions for one video. A first pass
 * finds the last event longer than 500 ms. A second pass builds a fraction for each such event,
 * converting milliseconds to seconds, and the result is sorted by order id.
 */
package com.aldevia.main.utils;

import com.aldevia.main.models.json.params.VideoByEventsFraction;
import com.aldevia.main.models.session.event.ITimingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HighlightsFactory {
    private long sessionId;
    private long videoId;
    private String videoUrl;
    public HighlightsFactory(long sessionId, long videoId, String videoUrl) {
        this.sessionId = sessionId;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
    }
    public <T extends ITimingEvent> VideoByEventsFraction[] create(List<T> events) {
        List<VideoByEventsFraction> fractions = new ArrayList<>();
        // Stays -1 when no event is long enough, in which case the result is an empty array, as it
        // is for an empty list.
        int lastKeptIndex = -1;
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getEndTimeWOffset() - events.get(i).getStartTimeWOffset() > 500) {
                lastKeptIndex = i;
            }
        }
        for (int i = 0; i < events.size(); i++) {
            long startTimeWOffset = events.get(i).getStartTimeWOffset();
            long endTimeWOffset = events.get(i).getEndTimeWOffset();
            // Durations of 300, 1200 and 800 ms keep indices 1 and 2, which get order ids 2 and 3;
            // exactly 500 ms is dropped.
            if (endTimeWOffset - startTimeWOffset > 500) { // event duration should be greater than half a second
                fractions.add(
                        getVideoByEventFraction(startTimeWOffset / 1000.0, endTimeWOffset / 1000.0, i, i == lastKeptIndex));
            }
        }
        // Order ids follow the event index, so gaps remain where short events were dropped.
        Collections.sort(fractions, new Comparator<VideoByEventsFraction>() {
            @Override
            public int compare(VideoByEventsFraction o1, VideoByEventsFraction o2) {
                return Integer.valueOf(o1.getOrderId()).compareTo(o2.getOrderId());
            }
        });
        return fractions.toArray(new VideoByEventsFraction[0]);

    }

    private VideoByEventsFraction getVideoByEventFraction(double startOffset,
                                                                     double endOffset,
                                                                     int orderId,
                                                                     boolean isLastFraction) {
        // Each fraction fades into the next over 0.5 s, except the last kept one, whose morphing
        // type is None.
        return VideoByEventsFraction.newBuilder()
                .setStartedFrom(startOffset)
                .setDuration(endOffset - startOffset)
                .setMorphingDurationToNext(0.5)
                .setMorphingTypeToNext(isLastFraction? VideoByEventsFraction.MorphingType.None: VideoByEventsFraction.MorphingType.Fade)
                .setSessionId(sessionId)
                .setVideoId(videoId)
                .setVideoUrl(videoUrl)
                .setOrderId(orderId + 1) // to count from 1, not from 0
                .build();
    }
}
