// Stand-in for the VPN SDK's exception type (the SDK is not served by any registry).
package c.a.i.m;

public class n extends Exception {
    public n(String message) {
        super(message);
    }
}
