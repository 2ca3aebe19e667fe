package d.g.b;

/**
 * Null checks and the null-safe comparison used by the compiled code.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Reached where a value that must be present is null.
     */
    public static void a() {
        throw new NullPointerException();
    }

    /**
     * Checks that the value of an expression is not null.
     */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /**
     * Checks that a parameter declared non-null was given a value.
     */
    public static void b(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
