// Replaces GPUImage 1.x (jp.co.cyberagent.android.gpuimage; only 2.x is served, in another package, and it
// needs OpenGL ES, which Robolectric lacks): applies the set lookup filter on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageLookupFilter filter;

    public GPUImage(Context context) {
    }

    /**
     * Takes lookup filters only, not any GPUImageFilter.
     */
    public void setFilter(GPUImageLookupFilter filter) {
        this.filter = filter;
    }

    /** Returns a new ARGB_8888 bitmap: the source with the filter applied (a plain copy without one). */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter != null ? filter.apply(bitmap) : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
