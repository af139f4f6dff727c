/*
 * Generic function type that takes two arguments of types P1 and P2 and returns R.
 */
package app.util.func;

public interface TwoArgFunction<P1, P2, R> {
    R apply(P1 a, P2 b);
}
