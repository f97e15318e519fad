/*
 * Turns an IVideo into something shareable and starts Android share intents for links or local
 * files. warmUp() or warmUpPaidVOD() choose a link and then call the ready listener. shareSimple()
 * either shares that link at once or, when none exists yet and immediately is set, installs a
 * listener that retries once the link is ready. Prepared links are cached in static maps keyed by
 * video id, so every helper instance in the process sees them. The static methods share a file
 * through FileProvider, share plain text, or open a URL without any instance state.
 */
package com.aldevia.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.interfaces.IVideo;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class SharingHelper {

    /**
     * Shared by all instances and thread-safe, so links fetched in network callbacks can be stored
     * while other threads read them.
     */
    private static Map<Long, String> savedLinks = new ConcurrentHashMap<>();

    /**
     * Checked before savedLinks; an entry is used only while its file still exists on disk.
     */
    private static Map<Long, File> savedLocal = new ConcurrentHashMap<>();

    private final String imagePattern = "http://images.example/incourt%s.png";

    private String tittle;

    private IVideo sharingVideo;

    private String image;

    private WeakReference<Activity> parent;

    private String subject;

    private String link;

    private File localImage = null;

    private ShareLinkReadyListener listener;

    private boolean isWhatsAppEnabled;


    public SharingHelper() {
    }

    public SharingHelper(IVideo video, String title) {
        this.sharingVideo = video;
        // The title is URL-encoded here so warmUp() can append it straight into a query string.
        this.tittle = Uri.encode(title);
    }

    /**
     * Requires the video constructor because the link is cached under sharingVideo's id. A cached
     * or video-supplied link wins; otherwise a purchase URL is built with the same date for since
     * and before.
     */
    public void warmUpPaidVOD(String facilityId, Date date, long id) {
        this.link = getAlreadyPreparedLink();
        String dateString = DateUtils.formatDate("yyyy-MM-dd", date, true);
        if (TextUtils.isEmpty(link)) {
            String recentUrl = "https://web.example/facility/" + facilityId + "/vod-archive?since=" + dateString + "&before=" + dateString + "&id=" + id + "&action=purchase";
            Timber.d("recent on demands url: %s", recentUrl.toLowerCase());
            // The whole URL is lowercased, including facilityId, before it is stored and cached.
            this.link = recentUrl.toLowerCase();
            savedLinks.put(sharingVideo.getId(), link);
            if (listener != null)
                listener.readyToShow();
        } else {
            if (listener != null)
                listener.readyToShow();
        }
    }

    /**
     * Priority order: the video's own share link, then a cached file or link, then a local file
     * path for videos not on the cloud, and last a sharing key requested from the server.
     */
    public void warmUp() {
        if (!TextUtils.isEmpty(sharingVideo.getShareLink())) {
            this.link = sharingVideo.getShareLink();
            if (listener != null)
                listener.readyToShow();
            return;
        }

        this.link = getAlreadyPreparedLink();
        if (TextUtils.isEmpty(link)) {
            String videoUrl = sharingVideo.getVideoUrl();
            // Local files that are also on the cloud still go through the server request, so a web
            // link is shared instead of a file.
            if (isLocal(videoUrl) && !sharingVideo.isOnCloud()) {
                link = videoUrl;
                if (listener != null)
                    listener.readyToShow();
            } else
                RequestPerformer.getVideoSharingKey(sharingVideo.getId(), sharingVideo.getType(), null, new RequestListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The server response is taken as a URL that already has a query string,
                        // since parameters are appended with & directly.
                        StringBuilder stringBuilder = new StringBuilder(response)
                                .append("&withOpenGraphMeta=true");
                        if (!TextUtils.isEmpty(tittle))
                            stringBuilder.append("&openGraphSharingTitle=").append(tittle);
                        link = stringBuilder.toString();
                        savedLinks.put(sharingVideo.getId(), link);
                        if (listener != null)
                            listener.readyToShow();
                    }
                });
        } else {
            if (listener != null)
                listener.readyToShow();
        }
    }

    /**
     * Any string starting with http, including https, counts as remote; anything else must exist
     * as a file to count as local.
     */
    private boolean isLocal(String url) {
        return !url.startsWith("http") && new File(url).exists();
    }

    private String getAlreadyPreparedLink() {
        // Videos with an id of zero or less skip all cache lookups and get the empty string.
        if (sharingVideo.getId() > 0) {
            if (savedLocal != null) {
                // Keys are compared by long value in a linear scan rather than by a map lookup.
                for (Long key : savedLocal.keySet()) {
                    if (key.longValue() == sharingVideo.getId()) {
                        File local = savedLocal.get(key);
                        if (local.exists())
                            return local.getAbsolutePath();
                    }
                }
            }

            if (savedLinks != null) {
                for (Long key : savedLinks.keySet()) {
                    if (key.longValue() == sharingVideo.getId())
                        return savedLinks.get(key);
                }
            }

            if (!TextUtils.isEmpty(sharingVideo.getShareLink()))
                return sharingVideo.getShareLink();

        }
        return "";
    }

    public void shareSimple(final Activity activity, final boolean immediately) {
        // When immediately is set and no link exists yet, the method only replaces the listener
        // with one that calls it again, so the share starts when warmUp() reports ready. Any
        // listener set earlier is dropped.
        if (TextUtils.isEmpty(link) && immediately) {
            listener = new ShareLinkReadyListener() {

                @Override
                public void readyToShow() {
                    shareSimple(activity, immediately);
                }
            };
        } else {
            Timber.d("Sharing link %s", link);

            // A local path is shared as a file stream, while anything else is sent as plain text
            // through a chooser.
            if (isLocal(link)) {
                shareFile(activity.getString(R.string.my_recording), new File(link), activity);
            } else {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_TEXT, link);

                activity.startActivity(Intent.createChooser(intent, AldeViaApp.getAppResources().getString(R.string.share_using)));
            }


        }
    }

    public static void shareFile(String subject, String filePath, Activity activity) {
        shareFile(subject, new File(filePath), activity);
    }

    public static void shareFile(String subject, File file, Activity activity) {
        // The URI comes from FileProvider under the fixed authority below, and its MIME type is
        // asked of the content resolver.
        Uri contentUri = FileProvider.getUriForFile(activity, getFileProviderAuthority(), file);
        Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
                .setType(activity.getContentResolver().getType(contentUri))
                .setStream(contentUri)
                .getIntent();
        if (!TextUtils.isEmpty(subject))
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // Without this flag the receiving app could not read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app can handle the intent, a toast is shown instead of starting an activity.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(shareIntent);
        } else {
            DialogManager.showToasty(R.string.share_noapps);
        }
    }

    /**
     * getUriForFile throws if no FileProvider with this exact authority is declared for the app.
     */
    public static String getFileProviderAuthority() {
        return "com.aldevia.tennis.sharingprovider";
    }

    public static void openInWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets callers pass a non-activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected Activity getActivity() {
        return parent != null ? parent.get() : null;
    }

    public boolean isReadyForSharing() {
        return !TextUtils.isEmpty(link);
    }


    /**
     * The field is reset only when the delete succeeds, so a failed delete is retried on the next
     * clear().
     */
    public void clear() {
        if (localImage != null && localImage.exists()) {
            if (localImage.delete())
                localImage = null;
        }
    }

    public interface ShareLinkReadyListener {
        void readyToShow();
    }

    public static void shareViaIntent(Context context, String url) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, url);

        context.startActivity(Intent.createChooser(intent, AldeViaApp.getAppResources().getString(R.string.share_using)));
    }

    /**
     * Any later shareSimple() call with immediately set and no link overwrites this listener.
     */
    public void setReadyListener(ShareLinkReadyListener listener) {
        this.listener = listener;
    }
}
