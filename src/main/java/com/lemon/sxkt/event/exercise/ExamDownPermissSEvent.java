/*
 * Empty class without fields or methods; only its type matters.
 */
package com.lemon.sxkt.event.exercise;

public class ExamDownPermissSEvent {
}
