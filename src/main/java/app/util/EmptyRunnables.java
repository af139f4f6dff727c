/*
 * Shares one no-op Runnable whose fixed toString makes it easy to identify.
 */
package app.util;

public final class EmptyRunnables {
	public static final Runnable EMPTY = new EmptyRunnable();

	public static final class EmptyRunnable implements Runnable {
		@Override
		public void run() {
			// intentionally does nothing
		}

		@Override
		public String toString() {
			return "EmptyRunnable";
		}
	}
}
