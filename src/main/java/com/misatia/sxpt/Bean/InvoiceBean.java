/*
 * Holds a file name and file path pair, read-only, each null until filled.
 */
package com.misatia.sxpt.Bean;

public class InvoiceBean {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
