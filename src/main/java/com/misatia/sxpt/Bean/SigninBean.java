/*
 * Holds one sign-in entry: a date string, a time string, whether it is signed and an int integral,
 * each with a getter and setter.
 */
package com.misatia.sxpt.Bean;

public class SigninBean {
    public String signinDate;
    /**
     * isSign starts false and integral starts at 0. signinDate and timeData start null; timeData
     * is declared after its accessors.
     */
    public boolean isSign=false;
    public int integral;

    public String getTimeData() {
        return timeData;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    public String timeData;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getSigninDate() {
        return signinDate;
    }

    public void setSigninDate(String signinDate) {
        this.signinDate = signinDate;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }


}
