package media;

import java.util.List;

/** The player's caller implements this; each method defaults to ignoring the call. */
public interface PlayerListener {
    default void onMetadata(Metadata metadata) {
    }

    default void onAttributes(Attributes attributes) {
    }

    default void onTextGroup(text.TextGroup group) {
    }

    default void onParameters(Parameters parameters) {
    }

    /**
     * Raw List: element types are unchecked, so readers cast each item.
     */
    default void onItems(List items) {
    }

    default void onVideoSize(VideoSize size) {
    }

    default void onStateChanged(int state) {
    }

    default void onValueChanged(int value) {
    }
}
