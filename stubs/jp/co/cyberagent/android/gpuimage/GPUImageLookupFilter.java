/*
 * Stand-in for the GPUImage library, whose renderer needs OpenGL ES, which the host lacks. It
 * applies the lookup filter on the CPU. Only the members that the app calls.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageLookupFilter {
	private Bitmap lookup;

	public void setBitmap(Bitmap bitmap) {
		lookup = bitmap;
	}

	/**
	 * The lookup image holds 64 squares, 8 by 8: blue picks the square, red and green the point
	 * inside it. Points are taken on a 512 by 512 grid and scaled to the image's real size; alpha
	 * is kept.
	 */
	int lookup(int color) {
		// Nearest square only; the library blends two squares.
		int square = Color.blue(color) * 63 / 255;
		int x = (square % 8) * 64 + Color.red(color) / 4;
		int y = (square / 8) * 64 + Color.green(color) / 4;
		int rgb = lookup.getPixel(x * lookup.getWidth() / 512, y * lookup.getHeight() / 512);
		return (color & 0xFF000000) | (rgb & 0x00FFFFFF);
	}
}
