/*
 * Stand-in for the GPUImage library, whose renderer needs OpenGL ES, which the host lacks. It
 * applies the lookup filter on the CPU. Only the members that the app calls.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
	private GPUImageLookupFilter filter;

	public GPUImage(Context context) {
	}

	public void setFilter(GPUImageLookupFilter filter) {
		this.filter = filter;
	}

	/** A new bitmap with the filter applied to each pixel; the input is left untouched. */
	public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			// An unset filter throws here; the library copies unfiltered.
			pixels[i] = filter.lookup(pixels[i]);
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
