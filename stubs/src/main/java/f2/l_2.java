// Stand-in for a Play Billing internal: the fixed billing results.
package f2;

public class l_2 {
    public static final d_2 a = new d_2(0, "");
    public static final d_2 c = new d_2(1, "User canceled.");
    public static final d_2 f = new d_2(5, "Invalid SKU type.");
    public static final d_2 l = new d_2(-1, "Service disconnected.");
    public static final d_2 n = new d_2(-3, "Timeout communicating with service.");
}
