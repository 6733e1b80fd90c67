/*
 * Callbacks through which the cart adapters report quantity changes and checkbox or detail taps to
 * their host.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

public interface CartItemListener {
    void onCountChanged(int pos, int goodPos, int count);

    void onSelectChanged(int type,int pos, int goodPos, boolean state);

    void onSupplierSelectChanged(int type,int pos, boolean state);
}
