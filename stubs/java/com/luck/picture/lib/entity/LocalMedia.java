// Stand-in for PictureSelector's LocalMedia: one picked picture, as a file path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The stand-in does not crop, so this is the picked picture itself. */
    public String getCutPath() {
        return path;
    }

    /** The stand-in does not compress, so there is no compressed file. */
    public String getCompressPath() {
        return null;
    }
}
