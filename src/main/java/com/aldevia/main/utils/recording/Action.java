/*
 * Holds one recorded event: an int type code from the nested constant groups, an optional
 * caller-supplied start time and end time, wall-clock times read with System.currentTimeMillis
 * when the event is built and when its end is set, optional int arguments, and an id.
 */
package com.aldevia.main.utils.recording;

public class Action {

    protected int type;
    protected long timeStart, timeEnd, actualTimeStart, actualTimeEnd;
    protected int[] args;
    protected long id;

    /**
     * This constructor leaves timeStart at 0 and keeps the given args. The two clock reads are
     * separate calls, so actualTimeStart and actualTimeEnd can differ by a millisecond.
     */
    public Action(int type, int ... args) {
        this.type = type;
        this.actualTimeStart = System.currentTimeMillis();
        this.actualTimeEnd = System.currentTimeMillis();
        this.args = args;
    }

    /**
     * Leaves args null, so getArgs returns null for actions built this way.
     */
    public Action(int type, long timeStart) {
        this.type = type;
        this.timeStart = timeStart;
        this.actualTimeStart = System.currentTimeMillis();
        this.actualTimeEnd = System.currentTimeMillis();
    }

    /**
     * Stores the caller's end time and moves actualTimeEnd to the current clock time.
     */
    public void setEndTime(long timeEnd) {
        this.timeEnd = timeEnd;
        this.actualTimeEnd = System.currentTimeMillis();
    }

    protected long getId() {
        return id;
    }

    protected void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public long getActualTimeStart() {
        return actualTimeStart;
    }

    public long getActualTimeEnd() {
        return actualTimeEnd;
    }

    public int[] getArgs() {
        return args;
    }

    /**
     * Playback.PAUSE (0) and Rec.PAUSE (101) are separate codes, so type checks must use the
     * matching group.
     */
    public static final class Playback {
        public static final int PAUSE = 0;
        public static final int START = 1;
        public static final int FRAME_BY_FRAME = 3;
        public static final int SEEK_END = 20;
        public static final int SEEK_START = 21;
    }

    public static final class Video {
        public static final int SPEED_CHANGE = 24;
        public static final int ERROR = 13;
        public static final int LINK_CHANGE = 69;
        public static final int DRAWING_STARTED = 71;
    }

    public static final class Rec {
        public static final int STOP = 100;
        public static final int PAUSE = 101;
        public static final int START = 110;
    }

}
