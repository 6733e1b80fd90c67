/*
 * Holds a single int display flag, 0 until set, with plain accessors.
 */
package com.misatia.sxpt.Bean;

public class CartH5Bean {
public int displayFlag = 0;

    public int getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(int displayFlag) {
        this.displayFlag = displayFlag;
    }
}
