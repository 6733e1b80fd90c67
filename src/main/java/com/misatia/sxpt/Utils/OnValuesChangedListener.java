/*
 * Callback interface taking an int action code and an int position.
 */
package com.misatia.sxpt.Utils;

public interface OnValuesChangedListener {
    void onValuesChanged(int action, int position);
}
