/*
 * Checks how many arguments a named function received and reports a mismatch by name.
 */
package validation;

import java.util.List;

public final class ArgumentChecks {

    /**
     * Throws IllegalArgumentException unless args holds exactly count values.
     */
    public static void checkArgumentCount(String name, int count, List<?> args) {
        if (args.size() != count) {
            // For name "f", count 2 and one argument, the message is "f takes 2 argument(s), found
            // 1".
            throw new IllegalArgumentException(
                    String.format("%s takes %d argument(s), found %d", name, count, args.size()));
        }
    }
}
