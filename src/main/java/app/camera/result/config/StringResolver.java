/*
 * Offers one resolve method that ends every call with an exception instead of returning a result.
 */
package app.camera.result.config;

public final class StringResolver {
    // 始终抛出 NullPointerException
    public final String resolve() {
        throw null;
    }
}
