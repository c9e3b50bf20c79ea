/*
 * Turns the map returned by the Alipay auth call into fields, splitting result on "&" to find the
 * result_code part. A null map leaves every field null, and a null result leaves resultCode null.
 */
package com.fq.fanqiequkan.entry;

import java.util.Map;

/**
 * Alipay auth result. resultCode is the result_code=… part of result; removeBrackets drops the
 * quotes around it.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        // For example, result "a=1&result_code=\"ok\"" gives resultCode "\"ok\"", or "ok" with
        // removeBrackets. If there are several result_code parts the last one wins, and if there
        // is none resultCode stays null.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = value.substring("result_code=".length());
                if (removeBrackets) {
                    resultCode = resultCode.replace("\"", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
