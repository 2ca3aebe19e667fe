package d.g.b;

/**
 * Base of the compiled lambdas; arity is the number of parameters the lambda takes.
 */
public abstract class e_2 {
    private final int arity;

    public e_2(int arity) {
        this.arity = arity;
    }
}
