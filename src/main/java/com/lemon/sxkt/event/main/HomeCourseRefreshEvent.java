/*
 * Has no state; receivers act on the type alone.
 */
package com.lemon.sxkt.event.main;

import java.io.Serializable;

public class HomeCourseRefreshEvent implements Serializable {
}
