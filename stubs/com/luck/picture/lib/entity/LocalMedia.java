// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.entity;

/**
 * One chosen file. Nothing is compressed here, so the compressed path is the original one.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }
}
