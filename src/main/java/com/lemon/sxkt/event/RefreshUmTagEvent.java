/*
 * Empty class with no state; instances differ only in their type.
 */
package com.lemon.sxkt.event;

public class RefreshUmTagEvent {
}
