// Stand-in for a Play Billing internal: tells a product details listener that the query timed out.
package f2;

import com.android.billingclient.api.SkuDetailsResponseListener;

public class i_2 implements Runnable {
    public final SkuDetailsResponseListener listener;

    public i_2(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(l_2.n, null);
    }
}
