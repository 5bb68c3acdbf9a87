/*
 * Maps one object to another; both input and output are untyped.
 */
package transforms;

public interface Transform {
    Object apply(Object input);
}
