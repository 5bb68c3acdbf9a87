/*
 * Decides whether a view matches any of a set of classes.
 */
package views;

import android.view.View;

public interface ViewMatcher {
    boolean matchesAnyClass(View view);
}
