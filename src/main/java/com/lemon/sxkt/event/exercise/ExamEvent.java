/*
 * Serializable type with no state; every instance is interchangeable.
 */
package com.lemon.sxkt.event.exercise;

import java.io.Serializable;

public class ExamEvent implements Serializable {
}
