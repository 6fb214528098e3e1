// Stand-in for PictureSelector's PictureMimeType: the media kind asked of openCamera and openGallery.
package com.luck.picture.lib.config;

public class PictureMimeType {

    private static final int TYPE_ALL = 0;

    public static int ofAll() {
        return TYPE_ALL;
    }
}
