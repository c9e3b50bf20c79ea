/*
 * Holds the server base address and the signing key shared by every request.
 */
package com.fq.fanqiequkan.mvp.base;

/**
 * Server address and signing key. DOMAIN_URL has no trailing slash, since every path starts with
 * "/". It can be set with the system property fanqie.domain, and tests assign it directly.
 */
public class BaseUrl {

    /**
     * Not final, so a new value affects only the URLs built after the change.
     */
    public static String DOMAIN_URL = System.getProperty("fanqie.domain", "http://localhost:8080");

    // 签名密钥，服务端用同一个值校验 sign
    public static final String KEY = "fq_fanqiequkan_sign_2024";
}
