/*
 * Downloads a WebVTT file on a background thread and parses its cues into Phrase objects on a
 * second thread. The listener is told when the stream has been read to the end. getSubtitle then
 * returns the text of the first cue covering a playback time. The subtitles list is shared by the
 * parsing thread and callers, and clearing, adding and lookup all lock on this parser. A failed
 * download or read reaches no callback, so the listener is only called after a full read.
 */
package com.aldevia.main.views.player.exovideoplayer;

import android.text.Html;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class WebVttParser {

    /**
     * Added to the playback time in Phrase.isCanShow; each cue copies the value when it is built.
     */
    private long mSubtitleDalay;
    /**
     * Null selects the platform default charset, and prepareSubtitles resets it to null before
     * each download.
     */
    private String mCurrentCharsetName;
    /**
     * Guarded by this parser's monitor; cues are appended in file order.
     */
    private ArrayList<Phrase> subtitles = new ArrayList<>();
    private SubtitleListener listener;

    /**
     * Starts the download immediately. A malformed link is printed and nothing is loaded.
     */
    WebVttParser(String link, SubtitleListener listener) {
        this.listener = listener;
        try {
            prepareSubtitles(new URL(link));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns at once; any failure while connecting or reading is dropped silently.
     */
    public void prepareSubtitles(final URL url) throws IOException {
        mCurrentCharsetName = null;
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
                    readSubtitle(input);
                } catch (Exception ignored) {
                }
            }
        };
        t.start();
    }

    /**
     * Clears the old cues synchronously, then parses on a new thread. That thread closes the
     * reader, and with it the download stream, when it finishes.
     */
    public void readSubtitle(InputStream input) throws IOException {
        synchronized (this) {
            subtitles.clear();
        }
        InputStreamReader isr;
        if (mCurrentCharsetName == null) {
            isr = new InputStreamReader(input);
        } else if (mCurrentCharsetName.equalsIgnoreCase("MACCYRILLIC")) {
            isr = new InputStreamReader(input, "cp1256");
        } else {
            isr = new InputStreamReader(input, mCurrentCharsetName);
        }
        final BufferedReader b = new BufferedReader(isr);
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    readSubtitle(b);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        b.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        };
        t.start();
    }

    /**
     * Cues are split by blank lines. The first line of a cue containing "-->" is taken as its
     * timing line, and the following lines become its text. Lines before it, such as a cue
     * identifier, are skipped. A cue is stored when a blank line or the end of the stream ends it.
     * The header cue has no "-->" line and is skipped.
     */
    private void readSubtitle(BufferedReader bufReader) throws Exception {
        String line = "";
        String time = "";
        ArrayList<String> list = new ArrayList<>();
        // i counts the non-blank lines of the current cue; a value above 0 means a cue is open.
        int i = 0;

        while (true) {
            while (true) {
                line = bufReader.readLine();
                // The end of the stream ends the last cue as a blank line does.
                if (line == null && i > 0) {
                    line = "";
                }
                if (line != null) {
                    if (line.equals("")) {
                        // A cue without a "-->" line leaves time empty, so Phrase throws and the
                        // cue is dropped after the stack trace is printed. The state is reset
                        // either way.
                        if (i > 0) {
                            try {
                                final Phrase ph = new Phrase("", time, list,getmSubtitleDalay());
                                // The add runs under the same lock as getSubtitle and the clear in
                                // readSubtitle.
                                Sync(new SynhronizerWorker() {
                                    @Override
                                    public void work() {
                                        subtitles.add(ph);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list.clear();
                            i = 0;
                            time = "";
                        }
                    } else {
                        ++i;
                    }

                    // Only the first "-->" line of a cue is taken as timing; every later line,
                    // even one containing "-->", is text.
                    if (time.equals("")) {
                        if (line.contains("-->")) {
                            time = line;
                        }
                    } else {
                        list.add(line);
                    }
                    continue;
                }
                // Reached only at the end of the stream with no open cue, that is, after the last
                // cue has been stored.
                listener.VttFilePrepared();
                return;
            }
        }
    }

    /**
     * Scans in file order and returns the first match, so only one of several overlapping cues is
     * shown. HTML tags are rendered, and String.valueOf keeps only the plain text. Returns null
     * when no cue covers mills or on any error.
     */
    public synchronized String getSubtitle(long mills) {
        try {
            for (Phrase p : subtitles) {
                if (p.isCanShow(mills)) {
                    return String.valueOf(Html.fromHtml(p.getContent()));
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public long getmSubtitleDalay() {
        return mSubtitleDalay;
    }

    /**
     * Runs the worker while holding this parser's monitor.
     */
    private synchronized void Sync(SynhronizerWorker sw) {
        sw.work();
    }

    private interface SynhronizerWorker {
        void work();
    }

    public interface SubtitleListener {
        void VttFilePrepared();
    }

    public class Phrase {

        private final long begin;
        private final long end;

        private String content;
        private String num;
        private long delay;

        /**
         * Throws when time_phr does not split on "-->" into exactly two parts; an empty string
         * gives one part. Each text line is followed by a newline in content.
         */
        public Phrase(String num_phr, String time_phr, ArrayList<String> content_s, long delay) throws Exception {
            num_phr.endsWith("");
            this.delay = delay;

            num = num_phr;
            String[] times = time_phr.split("-->");
            if (times.length != 2) {
                throw new Exception("can`t parse time");
            }
            begin = parseTime(times[0]);
            end = parseTime(times[1]);

            content = "";

            for (String c_s : content_s) {
                content += c_s + "\n";
            }
        }

        /**
         * Expects hh:mm:ss.mmm or mm:ss.mmm, ignoring surrounding spaces and any cue settings after
         * it, e.g. "00:01:02.500" gives 62500.
         */
        private long parseTime(String time) {
            time = time.trim().split("\\s+")[0];
            String[] parts = time.split(":");
            int n = parts.length;
            long mills = (n > 2 ? (long) (Integer.parseInt(parts[n - 3]) * 60 * 60 * 1000) : 0) + Integer.parseInt(parts[n - 2]) * 60 * 1000;

            String[] parts1 = parts[n - 1].split("\\.");
            // The part after the dot is added as a plain number of milliseconds; for example,
            // "02.500" adds 2000 + 500.
            mills += Integer.parseInt(parts1[0]) * 1000 + Integer.parseInt(parts1[1]);

            return mills;
        }

        /**
         * The interval is half-open after adding delay: with begin 62500 and end 65000, 64999
         * shows and 65000 does not.
         */
        public boolean isCanShow(long mills) {
            return begin <= (mills + delay) && end > (mills + delay);
        }

        public String getContent() {
            return content;
        }

        /**
         * Fields are not zero-padded and a comma separates the milliseconds; for example, 62500
         * gives "0:1:2,500".
         */
        public String generateTimeString() {
            return getTimeStr(begin) + " --> " + getTimeStr(end);
        }

        private String getTimeStr(long mills) {

            long seconds = mills / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;


            String all = "";


            mills = mills % 1000;
            all += "" + hours + ":" + minutes % 60 + ":" + seconds % 60 + "," + mills;
            return all;
        }

        public String getNum() {
            return num;
        }
    }

}
