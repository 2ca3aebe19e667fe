package d;

/**
 * The single unit value that a callback returns when it has no result.
 */
public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
