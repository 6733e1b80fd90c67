package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class SupplierBean implements Serializable {
    private String supplierId;
    private String supplierName;
    private String authStatus;
    private String fileId;
    private String fileType;
    private String fileTypeName;
    private String filePath;
    private String isAuditPass;

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIsAuditPass() {
        return isAuditPass;
    }

    public void setIsAuditPass(String isAuditPass) {
        this.isAuditPass = isAuditPass;
    }
}
