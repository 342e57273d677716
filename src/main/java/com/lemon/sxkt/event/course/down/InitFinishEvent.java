/*
 * Empty serializable class; it holds no data beyond its type.
 */
package com.lemon.sxkt.event.course.down;

import java.io.Serializable;

public class InitFinishEvent implements Serializable {
}
