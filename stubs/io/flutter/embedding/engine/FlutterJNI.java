// Stand-in for the engine's native bridge, which this project does not hold: it keeps that the
// default font manager was asked to prefetch.
package io.flutter.embedding.engine;

public final class FlutterJNI {
    public volatile boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
