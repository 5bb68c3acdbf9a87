/*
 * Holds a single mutable integer data type for a load.
 */
package mediasource;

public final class LoadData {
    public int dataType;
}
