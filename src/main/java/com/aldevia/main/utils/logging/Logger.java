/*
 * Builds a text report of a failure and sends it to the server. problemWith starts a Logger for a
 * Problem kind, the chained usingStation, usingRequest, withEvents and timeout calls fill in the
 * context that kind needs, and report composes the message and passes it to
 * RequestPerformer.logProblem. Every message starts with the device model and user id, followed by
 * text chosen by the problem kind. All builder calls must come before report, since only report
 * reads the fields.
 */
package com.aldevia.main.utils.logging;

import android.os.Build;

import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestPerformer;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Logger class, used to report critical errors from the application directly to the server.
 * <p>
 * Relies on Builder pattern
 * <p>
 * Example use:
 * Logger.problemWith(Logger.Problem.CONNECTION).usingRequest(urlString, responseString).report();
 * Logger.problemWith(Logger.Problem.TEST).report();
 **/
public class Logger {
	private Problem problem;

	private String url;
	private String response;

	/**
	 * Stays 0 when usingStation is not called, which gives "On 0 - " in EVENT reports.
	 */
	private long station;

	private SignalREvent mainEvent;
	private SignalREvent secondaryEvent;
	private boolean timeOut = false;

	private Logger(Problem problem) {
		this.problem = problem;
	}

	public static Logger problemWith(Problem problem) {
		return new Logger(problem);
	}

	public Logger usingStation(long station) {
		this.station = station;
		return this;
	}

	public Logger usingRequest(String url, String response) {
		this.url = url;
		this.response = response;
		return this;
	}

	public Logger withEvents(SignalREvent mainEvent, SignalREvent secondaryEvent) {
		this.mainEvent = mainEvent;
		this.secondaryEvent = secondaryEvent;
		return this;
	}

	public Logger timeout() {
		this.timeOut = true;
		return this;
	}

	public void report() {
		RequestPerformer.logProblem(composeMessage());
	}

	private String composeMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(DataComposer.getUserData());

		// CONNECTION uses only url and response, and EVENT only station and events; TEST and any
		// other kind add a fixed test line.
		switch (problem) {
			case CONNECTION:
				builder.append(DataComposer.getBadResponseMessage(url, response));
				break;
			case EVENT:
				builder.append(DataComposer.getStationData(station));
				builder.append(DataComposer.getBadEventMessage(mainEvent, secondaryEvent, timeOut));
				break;
			case TEST:
			default:
				builder.append("False alarm. It's just a test");
		}

		return builder.toString();
	}

	public enum Problem {
		TEST,
		CONNECTION,
		EVENT
	}

	private static final class DataComposer {
		private static final String USER_FORMAT = "[%s userID - %d]";
		private static final String STATION_FORMAT = "On %d - ";
		private static final String DATE_FORMAT = "(dd-MM-yyyy HH:mm:ss)";

		static String getUserData() {
			// Example: user id 42 gives "[<model> userID - 42]", with no separator before the
			// problem text appended after it.
			return String.format(Locale.getDefault(), USER_FORMAT, Build.MODEL, AldeViaApi.getAldeViaUserId());
		}

		static String getDate() {
			return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(System.currentTimeMillis());
		}

		static String getStationData(long station) {
			return String.format(Locale.getDefault(), STATION_FORMAT, station);
		}

		static String getBadResponseMessage(String url, String response) {
			if (response == null)
				response = "null";

			return String.format(Locale.getDefault(), Messages.RESPONSE_BAD, url, response);
		}

		static String getBadEventMessage(SignalREvent mainEvent, SignalREvent secondaryEvent, boolean timeout) {
			// Timeout is checked first, then a non-null secondary event. mainEvent must be set for
			// EVENT reports, since every branch reads its name. Example: main START, no secondary,
			// no timeout gives "START not received, but session/user data was already updated".
			if (timeout)
				return String.format(Locale.getDefault(), Messages.EVENT_TIMEOUT, mainEvent.getEventName());
			else if (secondaryEvent != null)
				return String.format(Locale.getDefault(), Messages.EVENT_EXPECTED, mainEvent.getEventName(), secondaryEvent.getEventName());
			else
				return String.format(Locale.getDefault(), Messages.EVENT_MISSING, mainEvent.getEventName());
		}

		private static final class Messages {
			static final String RESPONSE_BAD = "%s - %s";
			static final String EVENT_TIMEOUT = "%s not received after timeout";
			static final String EVENT_MISSING = "%s not received, but session/user data was already updated";
			static final String EVENT_EXPECTED = "%s not received after %s";
		}
	}
}
