/*
 * Holds one boolean flag, which is false until setNavStatus(true) is called.
 */
package com.misatia.sxpt.Bean;

public class H5ManageBean {
    public boolean navStatus=false;

    public boolean isNavStatus() {
        return navStatus;
    }

    public void setNavStatus(boolean navStatus) {
        this.navStatus = navStatus;
    }
}
