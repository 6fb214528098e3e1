// Stand-in for PictureSelector: picks one picture with the system's camera or picker and hands back its file path.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Only pictures are picked, whatever media kind is asked for. The result comes back to the
 * fragment's onActivityResult, where obtainMultipleResult reads it.
 */
public class PictureSelector {

    /** Kept for obtainMultipleResult, which copies a picked picture into the app's cache folder. */
    private static Context appContext;
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        appContext = fragment.getActivity().getApplicationContext();
        return new PictureSelector(fragment);
    }

    /** The system camera; it returns a small picture in the result. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(fragment, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** The system's picker for one picture. */
    public PictureSelectionModel openGallery(int mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return new PictureSelectionModel(fragment, intent);
    }

    /**
     * The picked picture: a file:// result as its path, a content:// result or a camera picture
     * as a copy in the cache folder. Empty when nothing came back or the copy failed.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Uri uri = data.getData();
        try {
            if (uri != null && "file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath()));
            } else if (uri != null) {
                File file = File.createTempFile("picture", ".jpg", appContext.getCacheDir());
                InputStream in = appContext.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("Cannot open " + uri);
                }
                try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = input.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(new LocalMedia(file.getPath()));
            } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                File file = File.createTempFile("picture", ".jpg", appContext.getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                result.add(new LocalMedia(file.getPath()));
            }
        } catch (IOException e) {
            Log.w("PictureSelector", "Picked picture not readable", e);
        }
        return result;
    }
}
