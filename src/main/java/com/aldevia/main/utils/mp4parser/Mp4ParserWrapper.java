package com.aldevia.main.utils.mp4parser;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class Mp4ParserWrapper {
    private static final String TAG = Mp4ParserWrapper.class.getSimpleName();


    /**
     * Inputs are appended in list order. An IOException on one input reports onFail and stops the
     * call, so the listener is called once.
     */
    public static void concatVideos(List<String> paths, String outPath, ConcatVideoListener listener) {

        File out = new File(outPath);

        File[] files = new File[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            files[i] = new File(path);
        }
        String[] videos = new String[files.length];
        ArrayList<Movie> videoMovieList = new ArrayList<Movie>();
        for (int i = 0; i < videos.length; i++) {
            videos[i] = files[i].getAbsolutePath();
        }
        try {
            for (int i = 0; i < videos.length; i++) {
                try {
                    // A RuntimeException from one input stops the call and is reported through
                    // onFail.
                    videoMovieList.add(MovieCreator.build(videos[i]));
                } catch (IOException e) {
                    Timber.d("concatVideos -> " + e);
                    listener.onFail("concatVideos -> " + e);
                    return;
                }
            }

            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();

            // Both totals run across all movies read so far. Each sample duration is counted in
            // its own track's timescale units.
            final long[] audio_duration = {0};
            final long[] video_duration = {0};
            for (Movie m : videoMovieList) {
                for (Track t : m.getTracks()) {
                    // Only tracks with handler type "soun" or "vide" are kept. Tracks of any other
                    // handler type are dropped from the output.
                    if (t.getHandler().equals("soun")) {
                        for (long duration : t.getSampleDurations()) {
                            audio_duration[0] += duration;
                        }
                        audioTracks.add(t);
                    } else if (t.getHandler().equals("vide")) {
                        for (long duration : t.getSampleDurations()) {
                            video_duration[0] += duration;
                        }

                        // Video tracks whose names match up to the first '[' are added only once.
                        if (!isSimilarNameContaince(videoTracks, t))
                            videoTracks.add(t);
                    }

                }
                Timber.d("run -> " + audio_duration[0] + " " + video_duration[0]);
                // Runs after every movie with the running totals, so it may re-crop the last audio
                // track. While no audio track has been collected, nothing is cropped.
                adjustDurations(audioTracks, video_duration, audio_duration);
            }


            Movie result = new Movie();


            // AppendTrack needs at least one track, so an input set with no audio yields a
            // video-only file.
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }

            if (videoTracks.size() > 0)
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));

            Container out2 = new DefaultMp4Builder().build(result);

            // Mode "rw" opens an existing file without truncating it, so the channel is
            // truncated before writing.
            FileChannel fc = new RandomAccessFile(out, "rw").getChannel();
            try {
                fc.truncate(0);
                out2.writeContainer(fc);
            } finally {
                fc.close();
            }
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(e.getMessage());
        }

    }


    /**
     * Names are compared only up to the first '[', so "abc[1]" and "abc[2]" both reduce to "abc".
     * A null track name throws.
     */
    private static boolean isSimilarNameContaince(List<Track> videoTracks, Track t) {
        boolean isSimilarName = false;

        for (Track track : videoTracks) {

            String trackName_1 = track.getName();
            String trackName_2 = t.getName();

            if (trackName_1.contains("["))
                trackName_1 = trackName_1.substring(0, trackName_1.indexOf("["));
            if (trackName_2.contains("["))
                trackName_2 = trackName_2.substring(0, trackName_2.indexOf("["));

            if (trackName_1.equals(trackName_2)) {
                return true;
            }

        }
        return isSimilarName;
    }


    /**
     * Any mismatch in either direction crops the last audio track, if there is one. With a ratio
     * of 5.5 or more, it is cropped once more.
     */
    private static void adjustDurations(List<Track> audioTracks, long[] video_duration, long[] audio_duration) {

        long diff = audio_duration[0] - video_duration[0];
        if (diff == 0) {
            Timber.d("adjustDurations ->  diff == 0");
        } else if (!audioTracks.isEmpty()) {
            // Replace the last audio track with a copy that skips its first sample
            Track a = audioTracks.get(audioTracks.size() - 1);
            // Keeps samples 1 up to size-1, so only the first sample is dropped.
            Track t = new CroppedTrack(a, 1, a.getSamples().size());
            audioTracks.remove(audioTracks.size() - 1);
            audioTracks.add(t);
            // With video 5500 and audio 1000, coef is 5.5, which triggers the second crop. If
            // audio_duration is 0 and video is not, the division gives Infinity.
            double coef = (video_duration[0] * 1.0d) / audio_duration[0];
            Timber.d("adjustDurations -> " + coef);
            if (coef >= 5.5d) {
                Timber.d("adjustDurations -> HERE");

                Track aa = audioTracks.get(audioTracks.size() - 1);
                Track tt = new CroppedTrack(t, 1, t.getSamples().size());
                audioTracks.remove(audioTracks.size() - 1);
                audioTracks.add(tt);
            }
        }
    }

    public interface ConcatVideoListener {
        void onSuccess();
        void onFail(String errorDescription);
    }
}
