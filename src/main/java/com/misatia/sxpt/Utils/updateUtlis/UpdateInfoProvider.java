package com.misatia.sxpt.Utils.updateUtlis;

/**
 * Builds the UpdateInfo; updateUrl is the url given to UpdateManager.setUrl.
 */
public interface UpdateInfoProvider {
    UpdateInfo getUpdateInfo(String updateUrl) throws Exception;
}
