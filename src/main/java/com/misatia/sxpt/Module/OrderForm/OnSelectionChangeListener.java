package com.misatia.sxpt.Module.OrderForm;

/**
 * Implementers receive an action code together with the position of the row it applies to.
 */
public interface OnSelectionChangeListener {
    void onSelectionChanged(int action, int position);
}
