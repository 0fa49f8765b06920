/*
 * Copies each loaded product's price text into its coin shop row when run. A row is skipped while
 * its text view or its product details are still null, so it can safely run before every detail
 * has arrived.
 */
package app.quiz;

import android.widget.TextView;

import com.android.billingclient.api.d_2;
import com.gardanor.cmrg.carquiz.CoinShopFragment;

/** Posted once the product details are in: each row of the coin shop shows its product's price. */
public final class ProductsLoadedRunnable implements Runnable {
    public final CoinShopFragment fragment;

    public ProductsLoadedRunnable(CoinShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        showPrice(fragment.price200Text, fragment.coins200Details);
        showPrice(fragment.price600Text, fragment.coins600Details);
        // The 1200 and 4000 price rows show the coins3000 and coins6800 products, and both premium
        // rows show the same premiumDetails.
        showPrice(fragment.price1200Text, fragment.coins3000Details);
        showPrice(fragment.price4000Text, fragment.coins6800Details);
        showPrice(fragment.pricePremiumText, fragment.premiumDetails);
        showPrice(fragment.pricePremiumNewText, fragment.premiumDetails);
        showPrice(fragment.priceRemoveAdsText, fragment.removeAdsDetails);
    }

    private static void showPrice(TextView price, d_2 details) {
        if (price != null && details != null) {
            price.setText(details.a().a);
        }
    }
}
