/*
 * The constructor does all the work and leaves a field null for anything missing: a null map, or a
 * map with no result, keeps all three null.
 */
package com.ixvafen.haomaimai.beans;

import java.util.Map;

/**
 * What Alipay's AuthTask answers: resultStatus, and in result the pairs "key=value" joined by "&",
 * among them result_code and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits on the first '=', so "a=b=c" keeps "b=c" as the value; a pair without '=' is
            // skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Strips any run of leading quotes and braces and any trailing one, so {"x1"}
                // becomes x1.
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            // A later pair with the same key overwrites an earlier one.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
