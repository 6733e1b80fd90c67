/*
 * Wraps one path string that is public, so both setPath and direct field writes change it.
 */
package com.misatia.sxpt.Bean;

public class PhotoBean {
    public String path;

    public void setPath(String path) {
        this.path = path;
    }
}
