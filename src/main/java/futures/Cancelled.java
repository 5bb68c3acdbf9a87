package futures;

/** The value of a cancelled result. */
public final class Cancelled {
}
