package com.fq.fanqiequkan.entry;

/**
 * Placeholder data type of pages that request nothing.
 */
public class EmptyDataBean {
}
