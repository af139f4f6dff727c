/*
 * Converts a Priority to its stored integer: LOW gives 1, HIGH gives 2, and every other value
 * falls through to 0.
 */
package priorities;

import model.Priority;

/**
 * The number stored for each priority. The numbers stay fixed, whatever order Priority lists them in.
 */
public final class PriorityMapping {

    public static int toInt(Priority priority) {
        switch (priority) {
            case LOW:
                return 1;
            case HIGH:
                return 2;
            default:
                return 0;
        }
    }
}
