/*
 * Looks up Throwable's public addSuppressed(Throwable) and getSuppressed methods once by
 * reflection when the class loads. Either field is null when no matching method is found, so
 * callers can check for that before invoking.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppressedReflection {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        Method method;
        Method method1;
        // Takes the first addSuppressed whose only parameter type is Throwable. If the loop ends
        // without a match, method1 is set to null so a non-matching last method is not kept.
        while (true) {
            method = null;
            if (i >= length) {
                method1 = null;
                break;
            }
            method1 = methods[i];
            if (Intrinsics.areEqual(method1.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method1.getParameterTypes();
                parameterTypes.getClass();
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method1;
        // getSuppressed is matched by name only, and the first match wins.
        for (Method method2 : methods) {
            if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                method = method2;
                break;
            }
        }
        getSuppressedMethod = method;
    }
}
