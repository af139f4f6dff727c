// Stand-in for a Play Billing internal: a billing result (a the response code, 0 meaning OK; b the
// debug message).
package f2;

public class d_2 {
    public final int a;
    public final String b;

    public d_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "BillingResult{code=" + a + ", message=" + b + "}";
    }
}
