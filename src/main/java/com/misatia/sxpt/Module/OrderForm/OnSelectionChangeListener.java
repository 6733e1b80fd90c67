package com.misatia.sxpt.Module.OrderForm;

/**
 * Implementers receive an index together with its new position value.
 */
public interface OnSelectionChangeListener {
    void onSelectionChanged(int index, int newPosition);
}
