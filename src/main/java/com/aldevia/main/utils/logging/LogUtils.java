/*
 * Times named steps of a process and writes the results to the debug log through Timber.
 * OperationTimer keeps one shared instance. startSet begins a set, each startOperation closes the
 * previous sequential step and logs its time, unique operations are timed independently by key,
 * and endSet closes the last step and logs the set's total.
 */
package com.aldevia.main.utils.logging;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class LogUtils {

	private LogUtils() {
	}

	public static void init() {

	}

	public static class OperationTimer {

		private static OperationTimer instance = null;
		private String lastOperationIdentificator;
		private long lastOperationStartTime;
		private String operationSetName;
		private long operationSetStartTime;
		private Map<String, Long> uniqueOperations = new HashMap<>();

		public static OperationTimer getInstance() {
			if (instance == null)
				instance = new OperationTimer();

			return instance;
		}

		public void startSet(String setName) {
			// Zero marks that no sequential operation is running, so the next startOperation logs
			// no previous step.
			lastOperationStartTime = 0l;
			lastOperationIdentificator = null;
			uniqueOperations.clear();
			operationSetName = setName;
			operationSetStartTime = System.currentTimeMillis();
			Timber.d("--------------------------------\nStarting set: %s", operationSetName);
		}

		public void startOperation(String identificator) {
			// Example: startOperation("a") at 100 ms, then startOperation("b") at 250 ms, logs "a"
			// with 150ms.
			if (lastOperationStartTime > 0)
				Timber.d("Ending operation: %s\nElapsed time: %dms", lastOperationIdentificator, System.currentTimeMillis() - lastOperationStartTime);

			lastOperationIdentificator = identificator;
			lastOperationStartTime = System.currentTimeMillis();
			Timber.d("Starting operation: %s", identificator);
		}

		public void startUniqueOperation(String identificator) {
			uniqueOperations.put(identificator, System.currentTimeMillis());
			Timber.d("Starting unique operation: %s", identificator);
		}

		public void endUniqueOperation(String identificator) {
			// The entry is not removed, so ending the same key again measures from the same start;
			// an unknown key logs nothing.
			Long startTime = uniqueOperations.get(identificator);
			if (startTime != null) {
				Timber.d("Ending unique operation: %s\nElapsed time: %d", identificator, System.currentTimeMillis() - startTime);
			}
		}

		public void endSet() {
			if (lastOperationStartTime > 0)
				Timber.d("Ending operation: %s\nElapsed time: %dms", lastOperationIdentificator, System.currentTimeMillis() - lastOperationStartTime);

			Timber.d("Ending set: %s\nComplete time: %d(ms)\n--------------------------------", operationSetName, System.currentTimeMillis() - operationSetStartTime);
		}
	}
}
