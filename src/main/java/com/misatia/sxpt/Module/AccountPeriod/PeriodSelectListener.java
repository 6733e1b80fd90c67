/*
 * Callback both adapters use to report a checkbox change and its indexes.
 */
package com.misatia.sxpt.Module.AccountPeriod;

public interface PeriodSelectListener {
    void onSelectionChanged(int level, int groupIndex, int itemIndex, boolean isSelect);
}
