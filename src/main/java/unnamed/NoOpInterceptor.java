/*
 * Interceptor implementation with only a no-argument constructor and no members of its own.
 */
package unnamed;

public final class NoOpInterceptor implements Interceptor {
    public NoOpInterceptor() {
        super();
    }
}
