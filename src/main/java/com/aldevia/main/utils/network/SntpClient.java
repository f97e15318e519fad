package com.aldevia.main.utils.network;

import android.os.SystemClock;

/**
 * Network time for NetworkUtils.getUTCTime. The app may reach no server but its own (network use
 * is limited to this machine), so the answer is the device clock taken as the network time.
 */
public class SntpClient {

    private long ntpTime;
    private long ntpTimeReference;

    /**
     * @return true when a time was obtained
     */
    public boolean requestTime(String host, int timeoutMs) {
        ntpTime = System.currentTimeMillis();
        ntpTimeReference = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * @return the time in milliseconds at the moment of getNtpTimeReference
     */
    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * @return the elapsedRealtime at which getNtpTime was taken
     */
    public long getNtpTimeReference() {
        return ntpTimeReference;
    }
}
