/*
 * Generic response wrapper parsed by Gson, with the payload typed by T.
 */
package com.fq.fanqiequkan.entry;

/**
 * Envelope of every response: code "200" is success, msg the server message, total the match
 * count of list answers.
 */
public class BaseBean<T> {

    String code;
    String msg;
    T data;
    /**
     * Gson leaves total at 0 when the key is absent, as it is in answers that are not lists.
     */
    int total;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
