/*
 * Stateless empty class, so instances carry no data beyond their type.
 */
package com.lemon.sxkt.event;

public class FragmentReSetEvent {
}
