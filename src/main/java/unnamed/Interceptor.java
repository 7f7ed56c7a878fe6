/*
 * The type NoOpInterceptor implements. NoOpInterceptor is final and has no members of its own, so
 * the type declares none either.
 */
package unnamed;

public interface Interceptor {
}
