// Stand-in for PictureSelector's PictureSelectionModel: the options of one pick, then the system
// picker (ACTION_GET_CONTENT) started for a result.
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /** The system picker decides whether it offers the camera, so this option changes nothing. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** The suffix of the file the picked picture is copied to, e.g. ".JPEG". */
    public PictureSelectionModel imageFormat(String suffix) {
        PictureSelector.suffix = suffix.toLowerCase();
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
