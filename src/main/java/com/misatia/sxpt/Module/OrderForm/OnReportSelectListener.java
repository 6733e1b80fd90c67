/*
 * Callback taking the adapter position of the report row the user clicked.
 */
package com.misatia.sxpt.Module.OrderForm;

public interface OnReportSelectListener {
    void onReportSelected(int position);
}
