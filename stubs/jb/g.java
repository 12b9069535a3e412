// Stand-in for Kotlin's Intrinsics: g(value, name) is the null check of a non-null parameter.
package jb;

public final class g {
    public static void g(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
