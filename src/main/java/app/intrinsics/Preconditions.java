/*
 * Null checks that throw NullPointerException with the helper's own frames removed, so a trace
 * starts at the calling code.
 */
package app.intrinsics;

import java.util.Arrays;

public class Preconditions {

	/**
	 * Records the index of the last Preconditions frame and keeps only the frames after it; if
	 * none match, the index stays -1 and every frame is kept. Example: [checkNotNull, Caller.run,
	 * main] gives lastSanitizedIndex 0 and a new trace of [Caller.run, main].
	 */
	public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
		String className = Preconditions.class.getName();
		StackTraceElement[] stackTrace = throwable.getStackTrace();
		int size = stackTrace.length;

		int lastSanitizedIndex = -1;
		for (int i = 0; i < size; i++) {
			if (className.equals(stackTrace[i].getClassName())) {
				lastSanitizedIndex = i;
			}
		}

		StackTraceElement[] newStackTrace = Arrays.copyOfRange(stackTrace, lastSanitizedIndex + 1, size);
		throwable.setStackTrace(newStackTrace);
		return throwable;
	}

	public static void checkNotNullParameter(Object value, String paramName) {
		if (value == null) {
			// Index 0 is Thread.getStackTrace, 1 is this method, and 2 is the method whose
			// parameter was null.
			StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
			String className = caller.getClassName();
			String methodName = caller.getMethodName();

			NullPointerException npe = new NullPointerException("Parameter specified as non-null is null: " +
					"method " + className + "." + methodName + ", parameter " + paramName);
			throw sanitizeStackTrace(npe);
		}
	}

	/**
	 * Two nulls compare equal, a null against a non-null is false, otherwise first.equals decides.
	 */
	public static boolean equal(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}

	public static void checkNotNull(Object value) {
		if (value == null) {
			throw sanitizeStackTrace(new NullPointerException());
		}
	}

	public static void checkNotNullExpressionValue(Object value, String message) {
		if (value == null) {
			throw sanitizeStackTrace(new NullPointerException(message + " must not be null"));
		}
	}

	/**
	 * Java concatenation, so a null on either side appears as the text "null".
	 */
	public static String stringPlus(String first, Object second) {
		return first + second;
	}

}
