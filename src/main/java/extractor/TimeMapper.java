/*
 * Declares a single operation that maps one long time value to another.
 */
package extractor;

public interface TimeMapper {
    long clampToRange(long timeUs);
}
