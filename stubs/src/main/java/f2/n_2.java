// Stand-in for a Play Billing internal: one product id of a product details query.
package f2;

public class n_2 {
    public final String a;

    public n_2(String sku) {
        this.a = sku;
    }
}
