/*
 * Receives cart events from supplier rows and their goods lists: selection of suppliers and items,
 * removal, quantity changes and gift count updates.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartSupplier;

import com.misatia.sxpt.Bean.CartGiftCountBean;

public interface SupplierCartCallback {
    void onSupplierChecked(int type, int position, boolean isChange);
    void onSupplierRemoved(int position);
    void onSkuSelected(int type, int sPosition, int pPosition, boolean isChange);
    void onQuantityChanged(int type, int pPosition, int num);
    void onGiftCountChanged(CartGiftCountBean cartGiftCountBean);
}
