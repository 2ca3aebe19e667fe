package d.g.a;

/**
 * A function of one parameter.
 */
public interface a_2<P, R> {
    R a(P p);
}
