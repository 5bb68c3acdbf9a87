package extractor;

/** A reader of one container format. */
public interface Extractor {
}
