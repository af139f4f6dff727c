package app.common;

public final class TextBuilder {

    /**
     * Appends the three parts to the builder and returns its whole content.
     *
     * @return {@link String}
     */
    public static String buildString(StringBuilder sb, String prefix, String htzText, int number) {
        // Existing builder contents stay in front: with sb holding "a", ("b", "c", 1) returns
        // "abc1".
        sb.append(prefix)
                .append(htzText)
                .append(number);
        return sb.toString();
    }
}
