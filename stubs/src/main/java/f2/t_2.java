// Stand-in for a Play Billing internal: the product details query task run by
// BillingClientImpl.f(...). The store offers every product queried; the answer goes to the
// listener on the client's handler.
package f2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class t_2 implements Callable<Object> {
    public final BillingClientImpl client;
    public final String skuType;
    public final List<n_2> skus;
    public final SkuDetailsResponseListener listener;

    public t_2(BillingClientImpl client, String skuType, List<n_2> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final List<String> offered = new ArrayList<>();
        for (n_2 sku : skus) {
            BillingClientImpl.queried.add(sku.a);
            offered.add(sku.a);
        }
        client.b().post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(l_2.a, offered);
            }
        });
        return null;
    }
}
