/*
 * Builds a BuiltList from a renderer index, a track group and a support array.
 */
package selection;

public interface TrackInfoFactory {
    collect.BuiltList buildSampleTracks(int rendererIndex, media.TrackGroup group, int[] support);
}
