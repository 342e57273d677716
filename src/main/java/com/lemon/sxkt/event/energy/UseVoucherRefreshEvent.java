/*
 * Serializable type with no fields; only its class carries meaning.
 */
package com.lemon.sxkt.event.energy;

import java.io.Serializable;

public class UseVoucherRefreshEvent implements Serializable {
}
