/*
 * Builds upload notifications for WorkManager workers and reads upload state back out of the tags
 * and output data of WorkInfo items. Each upload is tracked by a NotificationProgress entry in one
 * static set, found by the work's joined tag string. That entry gives the upload a stable
 * notification id and a LiveData progress value. makeNotification raises the progress and posts
 * the notification, extractUploadingData groups active work by session and attaches the same
 * progress value, and cancelNotifications looks the entry up to cancel its id. Tags carry the
 * local path, session and video type as prefixed strings, parsed by the same rules in
 * extractUploadingData and NotificationData.
 */
package com.aldevia.main.web.uploading.workers;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.utils.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public final class WorkerUtils
{
	private static final String CHANNEL_ID = "VERBOSE_NOTIFICATION";
	private static String VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION = "Shows notifications whenever work starts";
	private static final CharSequence VERBOSE_NOTIFICATION_CHANNEL_NAME = "Verbose WorkManager Notifications";
	/**
	 * A tag that starts with one of these three prefixes carries its value in the text after the
	 * prefix, for example "session: 42" gives session 42.
	 */
	public static final String FORMAT_PATH = "localpath: ";
	public static final String FORMAT_SESSION = "session: ";
	public static final String FORMAT_TYPE = "videotype: ";
	/**
	 * Joins a work's tags into one string in getProgressForWork, and NotificationData splits on it
	 * again.
	 */
	static final String TAG_DELIMETER = "_&_";

	/**
	 * Holds one entry per tracked upload, matched by the path, session and type parsed from its
	 * joined tags. It is shared by all callers; lookups and removals lock on WorkerUtils.class.
	 */
	private static Set<NotificationProgress> notifications = new HashSet<>();

	/**
	 * Starting at the smallest int means the first computed id is always greater and is kept
	 * unchanged.
	 */
	private static int lastNotificationId = Integer.MIN_VALUE;

	private WorkerUtils() {}

	/**
	 * Equality and hash use only the local path, so two entries for the same file compare equal
	 * whatever their progress or type.
	 */
	public static class UploadingVideo
	{
		private String localPath;
		private LiveData<Integer> progress;
		private long session;
		private VideoType type;

		UploadingVideo(String localPath, LiveData<Integer> progress, VideoType type)
		{
			this.localPath = localPath;
			this.progress = progress;
			this.type = type;
		}

		public String getLocalPath()
		{
			return localPath;
		}

		public LiveData<Integer> getProgress()
		{
			return progress;
		}

		public VideoType getType()
		{
			return type;
		}

		@Override
		public int hashCode()
		{
			return getLocalPath().hashCode();
		}

		@Override
		public boolean equals(Object obj)
		{
			return (obj instanceof UploadingVideo && ((UploadingVideo)obj).getLocalPath().equals(getLocalPath()));
		}
	}

	/**
	 * Progress 101 is above 100, so makeNotification drops the tracking entry for this tag and
	 * shows no progress bar. The message is also returned in the failure data under
	 * "key_message_".
	 */
	static ListenableWorker.Result error(String tag, Context context, String errorMessage)
	{
		WorkerUtils.makeNotification(tag, 101, context.getString(R.string.notification_uploading_failed), context);
		Timber.e(errorMessage);
		return ListenableWorker.Result.failure(new Data.Builder()
			.putString("key_message_", errorMessage)
			.build());
	}

	/**
	 * Method for sending a notification.
	 */
	static int makeNotification(String tag, @NonNull String message, Context context)
	{
		return makeNotification(tag, 0, message, context);
	}

	/**
	 * Progress 1 to 99 gives a determinate bar out of 100 (40 gives setProgress(100, 40, false)).
	 * Zero or less gives an indeterminate bar. 100 or more gives max 0, which shows no bar.
	 */
	static int makeNotification(String tag, int progress, @NonNull String message, Context context)
	{
		NotificationChannel channel;
		int importance = NotificationManager.IMPORTANCE_DEFAULT;

		// The channel is built and registered on every call; registering an id that already exists
		// does not create a second channel.
		channel = new NotificationChannel(CHANNEL_ID, VERBOSE_NOTIFICATION_CHANNEL_NAME, importance);
		channel.setDescription(VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION);
		// Register the channel with the system. You can't change the importance
		// or other notification behaviors after this.
		final NotificationManager notificationManager =
			(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		if (notificationManager != null)
		{
			notificationManager.createNotificationChannel(channel);
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
			.setSmallIcon(NotificationHelper.getNotificationIcon())
			.setContentTitle(context.getString(R.string.app_name))
			.setContentText(message)
			.setPriority(NotificationCompat.PRIORITY_DEFAULT)
			.setAutoCancel(true)
			.setProgress(progress > 0 && progress < 100 ? 100 : 0, progress > 0 && progress < 100 ? progress : 0, progress <= 0)
			.setOnlyAlertOnce(true)
			.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
			.setVibrate(new long[0]);

		// The lookup registers a new entry for an unknown tag, so this happens even when the
		// permission check below returns -1.
		NotificationProgress notificationObj = getNotificationByTag(tag);

		// Above 100 the upload is over: the entry is removed, and a later call with the same tag
		// gets a new id. Otherwise updateProgress only accepts a higher value than the stored one.
		if (progress > 100)
		{
			synchronized (WorkerUtils.class)
			{
				notifications.remove(notificationObj);
			}
		}
		else
			notificationObj.updateProgress(progress);

		int id = notificationObj.notificationId;

		// Without the notification permission nothing is posted and -1 is returned, but the stored
		// progress has already been updated above.
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
			return -1;

		NotificationManagerCompat.from(context).notify(id, builder.build());

		return id;
	}

	/**
	 * Returns the same set object that the methods here add to and remove from, not a separate
	 * copy.
	 */
	public static Set<NotificationProgress> getNotifications()
	{
		return notifications;
	}

	/**
	 * The four fixed stage tags carry no value and are skipped before prefix parsing.
	 */
	private static boolean isSystemTag(String tag)
	{
		return "tag_registering_".equals(tag) || "tag_saving_".equals(tag) || "tag_uploading_".equals(tag) || "tag_preparing_".equals(tag);
	}

	/**
	 * Only enqueued, running or blocked work is kept, grouped by session. Items with no positive
	 * session or an empty path are dropped. Within a session, a repeated path keeps the entry with
	 * higher progress, and a tie goes to the later item: stored 40 and new 30 keeps 40, while
	 * stored 30 and new 40 replaces it.
	 */
	public static Map<Long, List<UploadingVideo>> extractUploadingData(List<WorkInfo> workInfos)
	{
		Map<Long, List<UploadingVideo>> result = new HashMap<>();
		for (WorkInfo workInfo : workInfos)
		{
			if (workInfo.getState() != WorkInfo.State.ENQUEUED && workInfo.getState() != WorkInfo.State.RUNNING && workInfo.getState() != WorkInfo.State.BLOCKED)
				continue;

			String path = null;
			VideoType videoType = null;
			long session = 0;
			Set<String> tags = workInfo.getTags();

			for (String tag : tags)
			{
				if (isSystemTag(tag))
					continue;

				if (tag.startsWith(FORMAT_PATH))
					path = tag.substring(FORMAT_PATH.length());
				else if (tag.startsWith(FORMAT_SESSION))
					session = Long.valueOf(tag.substring(FORMAT_SESSION.length()));
				else if (tag.startsWith(FORMAT_TYPE))
					videoType = VideoType.valueOf(tag.substring(FORMAT_TYPE.length()));
			}

			if (session <= 0)
				continue;

			if (TextUtils.isEmpty(path))
				continue;

			// An existing list for the session is reused and changed in place; the put below
			// matters only for a new list.
			List<UploadingVideo> videos = new ArrayList<>();
			if (result.get(session) != null)
				videos = result.get(session);

			UploadingVideo v = new UploadingVideo(path, getProgressForWork(workInfo), videoType);

			// Make sure the same video is not added twice
			boolean skip = false;
			int i;
			for (i = 0; i < videos.size(); i++)
			{
				if (videos.get(i).equals(v))
				{
					// Both progress values come from MutableLiveData created with 0, so getValue
					// is non-null here and unboxing is safe.
					if (videos.get(i).getProgress().getValue() > v.getProgress().getValue())
						// video is already added in a newer state so skip adding it too
						skip = true;
					break;
				}
			}

			if (skip)
				continue;

			if (i == videos.size())
				videos.add(v);
			else
				videos.set(i, v);

			result.put(session, videos);
		}

		return result;
	}

	private static LiveData<Integer> getProgressForWork(WorkInfo workInfo)
	{
		// The tag set's order can vary from call to call, but getNotificationByTag matches on the
		// parsed path, session and type, so order does not matter.
		String tag = TextUtils.join(TAG_DELIMETER, workInfo.getTags());
		return getNotificationByTag(tag).getProgress();
	}

	/**
	 * A miss creates and registers a new entry, so every lookup can add to the set. The new id
	 * comes from the current time, moved past the last id handed out so no two entries share it.
	 */
	private static synchronized NotificationProgress getNotificationByTag(String tag)
	{
		for (NotificationProgress data : notifications)
		{
			// Two tag strings match when their parsed path, session and type are equal, even if
			// their order or system tags differ.
			if (new NotificationData(data.getTag()).equals(new NotificationData(tag)))
				return data;
		}

		Timber.d("Creating new notification for uploading");
		int newId = (int)System.currentTimeMillis() / 1000;
		if (newId <= lastNotificationId)
			newId = lastNotificationId + 1;
		lastNotificationId = newId;
		NotificationProgress data = new NotificationProgress(newId);
		data.tag = tag;

		notifications.add(data);

		return data;
	}

	public static long getFinishedWorkId(List<WorkInfo> workInfos)
	{
		return getWorkResultId("tag_uploading_", workInfos);
	}

	public static long getRegisteredWorkId(List<WorkInfo> workInfos)
	{
		return getWorkResultId("tag_registering_", workInfos);
	}

	/**
	 * Picks the first work in the list that carries the exact tag; later matches are ignored even
	 * if they succeeded. Returns 0 when no work matches, when the match is not SUCCEEDED, or when
	 * its output has no "result_url_" value.
	 */
	private static long getWorkResultId(String tag, List<WorkInfo> workInfos)
	{
		// Iterate to find the finished one with correct tag
		WorkInfo finishedWorkInfo = null;
		for (WorkInfo worKInfo : workInfos)
		{
			if (finishedWorkInfo != null)
				break;

			Set<String> tags = worKInfo.getTags();
			for (String t : tags)
			{
				if (t.equals(tag))
				{
					finishedWorkInfo = worKInfo;
					break;
				}
			}
		}

		if (finishedWorkInfo == null)
			return 0;

		if(finishedWorkInfo.getState() != WorkInfo.State.SUCCEEDED || !finishedWorkInfo.getState().isFinished())
			return 0;

		return finishedWorkInfo.getOutputData().getLong("result_url_", 0);
	}

	/**
	 * Equality and hash use only notificationId, so the tag plays no part in set membership.
	 */
	public static class NotificationProgress
	{
		private int notificationId;
		private MutableLiveData<Integer> progress = new MutableLiveData<>(0);
		private String tag;

		private NotificationProgress(int notificationId)
		{
			this.notificationId = notificationId;
		}

		private NotificationProgress(String tag)
		{
			this.tag = tag;
		}

		@Override
		public int hashCode()
		{
			return notificationId;
		}

		@Override
		public boolean equals(Object obj)
		{
			return (obj instanceof NotificationProgress && ((NotificationProgress)obj).notificationId == notificationId);
		}

		// Returns true if actually updated something
		private boolean updateProgress(int newProgress)
		{
			if (progress.getValue() != null && newProgress <= progress.getValue())
				return false;

			Timber.d("Updating progress for notification %d -> %d%%", notificationId, newProgress);
			progress.postValue(newProgress);
			return true;
		}

		public LiveData<Integer> getProgress()
		{
			return progress;
		}

		public String getTag()
		{
			return tag;
		}
	}

	/**
	 * Parsed view of a joined tag string, using the same prefix rules as extractUploadingData. A
	 * missing session stays 0 and a missing type stays null.
	 */
	private static class NotificationData
	{
		String path;
		long sessionId;
		VideoType type;

		NotificationData(String tagStr)
		{
			String[] tags = tagStr.split(TAG_DELIMETER);
			for (String tag : tags)
			{
				if (isSystemTag(tag))
					continue;

				if (tag.startsWith(FORMAT_PATH))
					path = tag.substring(FORMAT_PATH.length());
				else if (tag.startsWith(FORMAT_SESSION))
					sessionId = Long.valueOf(tag.substring(FORMAT_SESSION.length()));
				else if (tag.startsWith(FORMAT_TYPE))
					type = VideoType.valueOf(tag.substring(FORMAT_TYPE.length()));
			}
		}

		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof NotificationData))
				return false;

			NotificationData o = (NotificationData)obj;
			return path.equals(o.path) && sessionId == o.sessionId && type == o.type;
		}
	}

	/**
	 * Cancels the entry's id but leaves the entry in the set. An unknown tag first creates a new
	 * entry and then cancels that fresh id.
	 */
	static void cancelNotifications(String tag, Context context)
	{
		NotificationProgress notificationProgress = getNotificationByTag(tag);
		NotificationManagerCompat.from(context).cancel(notificationProgress.notificationId);
	}

	/**
	 * Clears every notification this app has posted, not only upload ones, and leaves the tracking
	 * set unchanged.
	 */
	static void cancelAllNotifications(Context context)
	{
		NotificationManagerCompat.from(context).cancelAll();
	}
}
