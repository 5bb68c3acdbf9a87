/*
 * A group with one mutable int length, which TrackInfo and TrackInfoFactory take.
 */
package media;

public final class TrackGroup {
    public int length;
}
