// Stand-in for the VPN SDK's callback type (the SDK is not served by any registry).
package c.a.i.j;

import c.a.i.m.n;

/**
 * Receives the outcome of an SDK call: a(T) on success, a(n) on failure.
 */
public interface b_2<T> {
    void a(T result);

    void a(n error);
}
