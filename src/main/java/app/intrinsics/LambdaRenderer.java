/*
 * One shared, stateless instance, created when the class is first loaded.
 */
package app.intrinsics;

/**
 * The shared renderer that {@link Lambda#toString()} requires before it renders a lambda's type.
 */
public final class LambdaRenderer {
    public static final LambdaRenderer instance = new LambdaRenderer();
}
