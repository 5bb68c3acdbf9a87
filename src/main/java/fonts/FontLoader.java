package fonts;

public final class FontLoader {
    public io.flutter.embedding.engine.EngineLoader loader;
}
