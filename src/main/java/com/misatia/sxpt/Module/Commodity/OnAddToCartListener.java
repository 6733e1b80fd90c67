/*
 * Callback through which the product adapter reports a cart tap by row position.
 */
package com.misatia.sxpt.Module.Commodity;

public interface OnAddToCartListener {
    void onAddToCart(int position);
}
