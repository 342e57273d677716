/*
 * Stateless serializable class; instances are distinguishable only by type.
 */
package com.lemon.sxkt.event.exe;

import java.io.Serializable;

public class ExeSubmitFinishEvent implements Serializable {
}
