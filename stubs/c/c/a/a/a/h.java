// Stand-in for the billing client's purchase details (a billing service, not rebuilt).
package c.c.a.a.a;

public final class h {
    public final String productId;

    public h(String productId) {
        this.productId = productId;
    }
}
