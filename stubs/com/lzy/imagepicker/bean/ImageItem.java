// Stand-in for the library com.lzy.widget:imagepicker (device image picker), which no registry serves.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image. Travels in the result intent as part of a serialized ArrayList.
 */
public class ImageItem implements Serializable {
    /** Absolute file path of the image. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
