/*
 * Callback that receives the adapter position of a tapped, unreceived coupon row.
 */
package com.misatia.sxpt.Module.Coupon.DrawCoupon;

public interface DrawClickListener {
    void onDrawClick(int position);
}
