/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * the base map behind a map view (there is no map engine here).
 */
package com.baidu.mapsdkplatform.comapi.map;

public class d {
}
