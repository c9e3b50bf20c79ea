/*
 * Empty type with no members; the only information an instance carries is its class.
 */
package com.fq.fanqiequkan.entry.event;

public class JumpMyFragmentEvent {

}
