// Stand-in for the engine's loader, which this project does not hold: it only carries the engine's
// native bridge stand-in.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public io.flutter.embedding.engine.FlutterJNI flutterJNI;
}
