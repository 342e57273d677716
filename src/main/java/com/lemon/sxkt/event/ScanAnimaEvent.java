/*
 * Declares a stateless type with no fields or methods at all.
 */
package com.lemon.sxkt.event;

public class ScanAnimaEvent {
}
