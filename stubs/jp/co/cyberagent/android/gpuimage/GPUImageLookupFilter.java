// Replaces GPUImage 1.x's GPUImageLookupFilter (see GPUImage): the standard 512x512 lookup table of 8x8
// tiles of 64x64, applied on the CPU at intensity 1.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Unlike the library's filter, it extends no filter base class and has no setIntensity; GPUImage
 * here accepts only this filter.
 */
public class GPUImageLookupFilter {
    private Bitmap lut;

    public void setBitmap(Bitmap bitmap) {
        lut = bitmap;
    }

    Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        if (lut != null) {
            int lw = lut.getWidth();
            int lh = lut.getHeight();
            int[] table = new int[lw * lh];
            lut.getPixels(table, 0, lw, 0, 0, lw, lh);
            // Tile size follows the decoded table, so a density-scaled 512 table still maps right.
            int tw = lw / 8;
            int th = lh / 8;
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                float blue = (c & 0xff) * 63f / 255f;
                int t1 = (int) Math.floor(blue);
                int t2 = (int) Math.ceil(blue);
                float f = blue - t1;
                int x = Math.round(((c >> 16) & 0xff) * (tw - 1) / 255f);
                int y = Math.round(((c >> 8) & 0xff) * (th - 1) / 255f);
                int c1 = table[((t1 / 8) * th + y) * lw + (t1 % 8) * tw + x];
                int c2 = table[((t2 / 8) * th + y) * lw + (t2 % 8) * tw + x];
                px[i] = (c & 0xff000000) | mix(c1, c2, f, 16) | mix(c1, c2, f, 8) | mix(c1, c2, f, 0);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int mix(int c1, int c2, float f, int shift) {
        int a = (c1 >> shift) & 0xff;
        int b = (c2 >> shift) & 0xff;
        return Math.round(a + (b - a) * f) << shift;
    }
}
