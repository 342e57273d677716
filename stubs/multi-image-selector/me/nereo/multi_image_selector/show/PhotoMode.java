/*
 * A small replacement of the customised MultiImageSelector (me.nereo.multi_image_selector) for
 * this project, written from its callers: one picture for PhotoShowActivity, either a path (local
 * file or web address) or a drawable resource of the app.
 */
package me.nereo.multi_image_selector.show;

import java.io.Serializable;

public class PhotoMode implements Serializable {
    private String path;
    /** Drawable resource id, or 0 when the picture is the path. */
    private int imageRes;

    public PhotoMode() {
    }

    public PhotoMode(String path) {
        this.path = path;
    }

    public PhotoMode(Integer imageRes) {
        this.imageRes = imageRes == null ? 0 : imageRes;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImageRes() {
        return imageRes;
    }
}
