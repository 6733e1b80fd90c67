package com.misatia.sxpt.Utils.updateUtlis;

/**
 * Follows the apk download, on the main thread: onStart when it is queued, onProgress with the
 * percentage done, onFinish when it ends (done or failed).
 */
public interface UpdateStateListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();
}
