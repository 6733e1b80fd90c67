package com.misatia.sxpt.Utils;

public interface OnValuesChangedListener {
    void onValuesChanged(int province, int city);
}
