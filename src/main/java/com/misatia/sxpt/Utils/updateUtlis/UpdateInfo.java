package com.misatia.sxpt.Utils.updateUtlis;

/**
 * What the update dialog and the download use: the version offered, its description, the apk url,
 * its size in bytes and, when given, its MD5 (the downloaded file must match it).
 */
public class UpdateInfo {
    public boolean hasUpdate;
    /** A forced update cannot be put off: the dialog has no "later" button and cannot be cancelled. */
    public boolean isForce;
    public boolean isIgnorable;
    public int versionCode;
    public String versionName = "";
    public String updateContent = "";
    public String url = "";
    public long size;
    public String md5 = "";
    public String extra = "";
}
