package com.misatia.sxpt.Utils.updateUtlis;

/**
 * Builds the UpdateInfo; source is the url given to UpdateManager.setUrl.
 */
public interface UpdateInfoParser {
    UpdateInfo parse(String source) throws Exception;
}
