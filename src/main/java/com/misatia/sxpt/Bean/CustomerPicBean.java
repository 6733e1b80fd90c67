/*
 * Pairs a key and value with a picture that may be held as a URL string, a local File, or both;
 * both of these are settable, while key, value and setFlag are read-only. File is Serializable, so
 * the whole bean can be serialized.
 */
package com.misatia.sxpt.Bean;

import java.io.File;
import java.io.Serializable;

public class CustomerPicBean implements Serializable {
    private String key;
    private String value;
    private String setFlag;
    private String urlPic = "";
    private File filePic;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getSetFlag() {
        return setFlag;
    }

    public String getUrlPic() {
        return urlPic;
    }

    public void setUrlPic(String urlPic) {
        this.urlPic = urlPic;
    }

    public File getFilePic() {
        return filePic;
    }

    public void setFilePic(File filePic) {
        this.filePic = filePic;
    }
}
