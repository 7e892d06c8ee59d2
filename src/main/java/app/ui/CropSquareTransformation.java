/*
 * Picasso transformation that cuts the largest centred square from a bitmap. For example, a
 * 400x300 source gives size 300, cropX 50 and cropY 0, so a 300x300 square is taken from x 50.
 */
package app.ui;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class CropSquareTransformation implements Transformation {
    public int cropX;
    public int cropY;

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        this.cropX = (source.getWidth() - size) / 2;
        this.cropY = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, this.cropX, this.cropY, size, size);
        // createBitmap can return the source itself when nothing is cut away, and that bitmap must
        // not be recycled.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The cache key holds the offsets from the last transform; before any transform both are
        // 0.
        return new StringBuilder("CropSquareTransformation(width=").append(this.cropX).append(", height=").append(this.cropY).append(")").toString();
    }
}
