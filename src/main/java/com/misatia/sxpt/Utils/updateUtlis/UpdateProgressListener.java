package com.misatia.sxpt.Utils.updateUtlis;

/**
 * The same download callbacks as UpdateStateListener, under the name UpdateManager.setProgressListener takes.
 */
public interface UpdateProgressListener extends UpdateStateListener {
}
