/*
 * Empty serializable type with no state; any instance is interchangeable with another.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;

public class DownEvent implements Serializable{
}
