// Stand-in for the library com.lzy.widget:imagepicker (device image picker), which no registry serves.
package com.lzy.imagepicker.view;

/**
 * Holds the crop frame shapes. The picker crops to a rectangle of the focus size's aspect.
 */
public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
