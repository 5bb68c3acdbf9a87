/*
 * Immutable description of one track: its renderer index, track group, track index, selection
 * parameters and support value, all fixed at construction and never changed.
 */
package selection;

public final class TrackInfo {
    public final int rendererIndex;
    public final media.TrackGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;

    public TrackInfo(int rendererIndex, media.TrackGroup group, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
