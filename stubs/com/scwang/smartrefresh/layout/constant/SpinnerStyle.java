// Stand-in for the library com.scwang.smartrefresh:SmartRefreshLayout 1.x (pull-to-refresh layout), which no registry serves.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves while pulled.
 */
public enum SpinnerStyle {
    /** The header slides down together with the content. */
    Translate
}
