// Stand-in for the PictureSelector library (com.luck.picture.lib), written for this project:
// the pick is handed to the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel(activity, mimeType);
    }

    /**
     * The media chosen in the system picker, empty when nothing came back.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(new LocalMedia(toPath(clip.getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(toPath(data.getData())));
        }
        return result;
    }

    private static String toPath(Uri uri) {
        // A content Uri is kept whole as a string, so the path may not be a file path, unlike
        // PictureSelector, which returns file paths.
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public static final class SelectionModel {
        private final Activity activity;
        private final int mimeType;
        private int selectionMode = PictureConfig.MULTIPLE;

        SelectionModel(Activity activity, int mimeType) {
            this.activity = activity;
            this.mimeType = mimeType;
        }

        public SelectionModel imageSpanCount(int count) {
            return this;
        }

        public SelectionModel maxSelectNum(int num) {
            return this;
        }

        public SelectionModel selectionMode(int mode) {
            selectionMode = mode;
            return this;
        }

        /**
         * These options are ignored; PictureSelector applies them in its own picker, while this
         * stub opens the system one.
         */
        public SelectionModel isCamera(boolean camera) {
            return this;
        }

        public SelectionModel previewImage(boolean preview) {
            return this;
        }

        public SelectionModel isZoomAnim(boolean zoomAnim) {
            return this;
        }

        public SelectionModel compress(boolean compress) {
            return this;
        }

        public SelectionModel selectionMedia(List<LocalMedia> selected) {
            return this;
        }

        public SelectionModel minimumCompressSize(int kb) {
            return this;
        }

        public SelectionModel enableCrop(boolean crop) {
            return this;
        }

        public SelectionModel withAspectRatio(int x, int y) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
