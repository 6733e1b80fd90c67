/*
 * Holds three doubles, a lower limit, a high limit and a relief amount, each 0.0 until set. The
 * class does not compare the limits with each other.
 */
package com.misatia.sxpt.Bean;

public class MoneyBean {

    public double lowerLimit;
    public double highLimit;
    public double relief;

    public double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public double getHighLimit() {
        return highLimit;
    }

    public void setHighLimit(double highLimit) {
        this.highLimit = highLimit;
    }

    public double getRelief() {
        return relief;
    }

    public void setRelief(double relief) {
        this.relief = relief;
    }
}
