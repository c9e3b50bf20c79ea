/*
 * Parsed payload of the order request: one signed string, with no setter.
 */
package com.fq.fanqiequkan.entry;

/**
 * The signed order string handed to the Alipay PayTask.
 */
public class OrderInfo {

    String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
