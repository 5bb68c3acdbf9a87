/*
 * Holds one mutable reference to the Flutter engine's FlutterLoader.
 */
package fonts;

public final class FontLoader {
    public io.flutter.embedding.engine.loader.FlutterLoader loader;
}
