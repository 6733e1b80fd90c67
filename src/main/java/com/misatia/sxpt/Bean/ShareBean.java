package com.misatia.sxpt.Bean;

public class ShareBean {
    private String companyName;
    private String mobile;
    private String auditStatusStr;

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAuditStatusStr() {
        return auditStatusStr;
    }
}
