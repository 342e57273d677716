/*
 * Class with no fields or methods; its type alone distinguishes it.
 */
package com.lemon.sxkt.event;

public class ExamCameraScan {
}
