package com.misatia.sxpt.Utils.updateUtlis;

/**
 * Starts the download of an update that was found.
 */
public interface UpdateController {
    /** Downloads the apk from url, or from the update's own url when url is empty. */
    void update(String url);
}
