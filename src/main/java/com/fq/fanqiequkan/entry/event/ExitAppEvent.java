/*
 * Empty type with no fields or methods, so an instance carries nothing beyond its class.
 */
package com.fq.fanqiequkan.entry.event;

public class ExitAppEvent {}
