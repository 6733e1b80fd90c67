/*
 * Callback that receives a single String result.
 */
package com.misatia.sxpt.Utils.CustomView;

public interface TextCallback {
    void onResult(String result);
}
