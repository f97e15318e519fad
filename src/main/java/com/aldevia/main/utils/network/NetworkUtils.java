/*
 * Measures download bandwidth and fetches network time off the main thread, then hands each result
 * back on the main thread. getBandwidthSpeedForVideo runs an AsyncTask that times a download from
 * a fixed path on the video's host and stores the outcome in the shared static lastTest. It falls
 * back to that stored value when it skips the test or the download fails, and it shows a loader
 * before the work and requests its hide afterwards. getUTCTime walks a fixed list of NTP servers
 * on a new thread and posts the first time it gets to the main looper.
 */
package com.aldevia.main.utils.network;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.utils.LoaderManager;
import com.aldevia.main.web.RequestListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public final class NetworkUtils {

    /**
     * Shared by every call. It is written from the background thread and read again by later tasks
     * to skip or replace a failed test.
     */
    private static BandwidthTest lastTest;

    /**
     * Returns the started task so the caller can keep or cancel it. The listener's onAnyResult
     * receives the speed in kbps, or 0 when nothing could be measured and nothing is stored.
     */
    public static AsyncTask getBandwidthSpeedForVideo(final String videoUrl,
                                                      final ILoader target,
                                                      final RequestListener<Integer> requestListener) {
        return new AsyncTask<Void, Void, Integer>() {
            @Override
            protected void onPreExecute() {
                // The loader is shown only when addLoader returns false. A null target skips this
                // step entirely.
                if (target != null && !LoaderManager.getInstance().addLoader(target)) {
                    target.showLoader();
                }
            }

            @Override
            protected Integer doInBackground(Void... params) {

                // The stored result is reused only when isSuitable accepts it for this exact
                // videoUrl string and it is at most 60000 ms old. Otherwise a fresh download runs.
                if (lastTest == null || !lastTest.isSuitable(videoUrl)) {
                    String testUrl = videoUrl;
                    long startTime = 0L;
                    long contentSize = 0L;
                    long endTime = 0L;
                    boolean success = true;
                    try {
                        URL video = new URL(videoUrl);
                        // Only the protocol and host of the video URL are kept, so any port, path
                        // or query in it is not used. A malformed videoUrl throws here, which
                        // marks the test as failed.
                        testUrl = String.format("%s://%s/bandwidthspeedtest/1mb.jpg",
                                video.getProtocol(),
                                video.getHost());

                        Timber.i("Testing speed for %s", testUrl);

                        // The timed span covers the connect, the response headers and the
                        // whole body.
                        startTime = System.currentTimeMillis();
                        HttpURLConnection urlConnection = (HttpURLConnection) new URL(testUrl).openConnection();
                        try {
                            urlConnection.setRequestMethod("GET");
                            // The read timeout matches the connect timeout.
                            urlConnection.setConnectTimeout(27400);
                            urlConnection.setReadTimeout(27400);
                            urlConnection.connect();
                            // The size is the number of body bytes actually read.
                            InputStream in = urlConnection.getInputStream();
                            try {
                                byte[] buffer = new byte[8192];
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    contentSize += read;
                                }
                            } finally {
                                in.close();
                            }
                            endTime = System.currentTimeMillis();
                        } finally {
                            urlConnection.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        success = false;
                    }

                    // On failure (success false) the code drops out of this branch to the fallback
                    // below. lastTest is then left unchanged.
                    if (success) {
                        long operationTime = endTime - startTime;
                        // This guards the division below against a zero or negative span, for
                        // example when the clock moves back during the test.
                        if (operationTime <= 0) {
                            return 0;
                        }

                        // The byte count is turned into bits and divided by seconds, and each step
                        // down divides by 1024. For example, 1048576 bytes in 2000 ms gives
                        // 8388608 / 2.0 = 4194304 bps, which is 4096 kbps and 4 mbps.
                        long bps = (long) ((float) (contentSize * 8) / ((float) operationTime / 1000));
                        long kbps = (long) ((float) bps / 1024f);
                        long mbps = (long) ((float) kbps / 1024f);
                        Timber.i(String.format(Locale.getDefault(), "Test complete!" +
                                        "\nOperation time:(ms) %d" +
                                        "\nContent size (bytes): %d" +
                                        "\nCalculated speed(bps): %d" +
                                        "\nCalculated speed(kbps): %d" +
                                        "\nCalculated speed(mbps): %d",
                                operationTime, contentSize, bps, kbps, mbps));

                        // The stored URL is the test URL, not videoUrl. The check time is taken
                        // after the download ends.
                        lastTest = new BandwidthTest(testUrl, System.currentTimeMillis(), kbps);
                        return (int) kbps;
                    }
                }
                // Reached both when the test is skipped and when the download failed.
                Timber.i("Omitting speed test. Using previous values");

                // A failed first test has no stored value to fall back on, so it yields 0.
                return lastTest != null ? (int) lastTest.speedKBPS : 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                // The hide is requested whatever the result, even when the loader was not shown in
                // onPreExecute.
                LoaderManager.getInstance().requestHideLoader();
                if (requestListener != null) {
                    requestListener.onAnyResult(result);
                }
            }

        }.execute();
    }


    /**
     * The listener is called on the main thread with the first time obtained. When every server
     * fails, or the listener is null, no callback is made at all.
     */
    public static  void getUTCTime( final RequestListener<Date> requestListener){

        // This handler is bound to the main looper rather than the caller's thread, so the method
        // can be called from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                String NTP_SERVER[] = {"time.windows.com", "0.pool.ntp.org", "1.pool.ntp.org", "2.pool.ntp.org", "3.pool.ntp.org",
                        "0.US.pool.ntp.org", "1.US.pool.ntp.org", "2.US.pool.ntp.org", "3.US.pool.ntp.org",
                        "asia.pool.ntp.org", "europe.pool.ntp.org", "north-america.pool.ntp.org",
                        "oceania.pool.ntp.org", "south-america.pool.ntp.org", "time.apple.com"};

                final SntpClient client = new SntpClient();
                // Servers are tried in array order, and each request is given a 2000 ms timeout.
                // The loop stops at the first success.
                for (int i = 0; i < NTP_SERVER.length; i++) {
                    String server = NTP_SERVER[i];
                    if (client.requestTime(server, 2000)) {
                        // The current time is the server time plus the elapsed-realtime span since
                        // the client's reference point. This span covers the time that passed
                        // since the request, and it is not affected by changes to the wall clock.
                        final Date current = new Date(client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference());
                        Timber.i(current.toString());
                        if (requestListener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    requestListener.onSuccess(current);
                                }
                            });
                        }
                        break;
                    } else {
                        Timber.i( "No NTP for %s", server);
                    }
                }
            }
        };
        // This is a plain thread with no pool, so each call starts a new one.
        Thread thread = new Thread(runnable);
        thread.start();

    }

    private static class BandwidthTest {

        private String url;
        private long lastCheckTime;
        private long speedKBPS;

        public BandwidthTest(String url, long lastCheckTime, long speedKBPS) {
            this.url = url;
            this.lastCheckTime = lastCheckTime;
            this.speedKBPS = speedKBPS;
        }

        /**
         * Requires an exact, case-sensitive URL match and a check age of no more than 60000 ms,
         * measured on the wall clock.
         */
        private boolean isSuitable(String videoUrl) {
            return this.url.equals(videoUrl)
                    && (System.currentTimeMillis() - lastCheckTime) <= 60000L;
        }
    }
}
