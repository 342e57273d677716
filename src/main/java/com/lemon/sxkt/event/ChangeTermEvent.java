/*
 * Declares an empty type with no fields; only its class identity carries meaning.
 */
package com.lemon.sxkt.event;

public class ChangeTermEvent {
}
