/*
 * A small replacement of XBanner (com.stx.xhb.xbanner) for this project, written from its callers:
 * the base of the models a banner shows.
 */
package com.stx.xhb.xbanner.entity;

import java.io.Serializable;

public abstract class SimpleBannerInfo implements Serializable {

    /** What the page shows, e.g. an image address; the app's loader decides how to use it. */
    public abstract Object getXBannerUrl();
}
