// Stand-in for Play Billing's Purchase, read from its JSON (field c): a() token, b() products.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public final JSONObject c;

    Purchase(JSONObject json) {
        c = json;
    }

    public String a() {
        return c.optString("purchaseToken");
    }

    public List<String> b() {
        List<String> products = new ArrayList<>();
        // Reads only the productIds array, so JSON with just a single productId field gives an
        // empty list here, where Play Billing falls back to that field.
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) products.add(ids.optString(i));
        return products;
    }

    public List<String> getProducts() {
        return b();
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : PurchaseState.PURCHASED;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
