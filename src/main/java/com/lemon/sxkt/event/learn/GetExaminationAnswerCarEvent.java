/*
 * Has no fields or methods; only the type itself carries meaning.
 */
package com.lemon.sxkt.event.learn;

public class GetExaminationAnswerCarEvent {
}
