// Stand-in for the library com.bigkoo:pickerview (option picker dialog), which no registry serves.
package com.bigkoo.pickerview.model;

/**
 * Implemented by beans shown in a picker column; the column shows {@link #getPickerViewText()}.
 * Items that do not implement it are shown by toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
