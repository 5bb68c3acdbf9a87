/*
 * Immutable width and height copied from a FormatBuilder; buildUpon returns a new builder with the
 * same values, so edited copies leave this one alone.
 */
package media;

public final class Format {
    public final int width;
    public final int height;

    public Format(FormatBuilder builder) {
        width = builder.width;
        height = builder.height;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.width = width;
        builder.height = height;
        return builder;
    }
}
