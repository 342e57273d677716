/*
 * Empty serializable class with no fields or behaviour.
 */
package com.lemon.sxkt.event.exe;

import java.io.Serializable;

public class ExeChildAnsCardEvent implements Serializable {
}
