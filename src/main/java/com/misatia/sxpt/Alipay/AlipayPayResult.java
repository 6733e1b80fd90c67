package com.misatia.sxpt.Alipay;

import java.util.Map;

/**
 * The result map of PayTask.payV2. resultStatus is Alipay's status code ("9000" paid, "8000"
 * processing, "4000" failed, "5000" repeated request, "6001" cancelled, "6002" network error);
 * result is the signed result text to check with the server; memo is Alipay's description.
 */
public class AlipayPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
