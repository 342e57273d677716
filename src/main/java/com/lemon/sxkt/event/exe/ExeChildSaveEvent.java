/*
 * Declares a serializable type holding no state whatsoever.
 */
package com.lemon.sxkt.event.exe;

import java.io.Serializable;

public class ExeChildSaveEvent implements Serializable {
}
