/*
 * Renders a screen into a file at the size it was laid out to. The caller must have run the
 * activity through layout first. The target directory is created when it is missing, and the same
 * File is returned so callers can print its path.
 */
package com.prinenor.companyhelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Draws an activity's decor view into a Bitmap and writes it as PNG (needs @GraphicsMode(NATIVE)). */
public final class Screenshots {
    private Screenshots() {}

    public static File capture(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A zero width or height means no layout pass has run, and a zero-sized bitmap cannot be
        // created, so this fails early with the actual size.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            throw new IllegalStateException("decor view not laid out: " + decor.getWidth() + "x" + decor.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare relative name such as x.png a parent directory, where
        // getParentFile alone would return null.
        File dir = png.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect; a false return from compress
            // becomes an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG encoding failed");
        }
        return png;
    }
}
