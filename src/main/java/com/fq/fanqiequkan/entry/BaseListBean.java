/*
 * Response wrapper whose payload is a list of T.
 */
package com.fq.fanqiequkan.entry;

import java.util.List;

/**
 * List envelope read by ListHttpCallback. Its message key is message, not msg.
 */
public class BaseListBean<T> {

    String code;
    String message;
    /**
     * This is null when the response has no data key, so callers must check it before iterating.
     */
    List<T> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
