/*
 * Mutable width and height, both -1 until set, which Format's constructor reads.
 */
package media;

public final class FormatBuilder {
    public int width = -1;
    public int height = -1;
}
