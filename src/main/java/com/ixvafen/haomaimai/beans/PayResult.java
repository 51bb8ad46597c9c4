/*
 * Only two of the answer's fields are kept, and memo is not read; a null map leaves both null.
 */
package com.ixvafen.haomaimai.beans;

import java.util.Map;

/**
 * What Alipay's PayTask.payV2 answers: resultStatus ("9000" is paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
