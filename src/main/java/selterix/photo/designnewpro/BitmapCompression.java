package selterix.photo.designnewpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes photos at a reduced size and turns them upright by their EXIF orientation.
 */
public class BitmapCompression {

	/**
	 * Reads the image through the ContentResolver, with its longer side kept near maxSize.
	 */
	public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri,
			int maxSize) throws IOException {
		// The first pass only fills outWidth and outHeight and allocates no pixels. The stream
		// cannot be rewound, so each later read reopens the Uri.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		// For example, a 4000 px long side with maxSize 1000 gives a ratio of 4 and a sample of 4;
		// a ratio of 3 gives 2. maxSize must be above zero, or the division throws.
		options.inSampleSize = sampleSize(Math.max(options.outWidth,
				options.outHeight) / maxSize);
		options.inJustDecodeBounds = false;
		in = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		in = context.getContentResolver().openInputStream(uri);
		// This is a third stream, because decoding used up the previous one.
		int orientation = new ExifInterface(in).getAttributeInt(
				ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		in.close();
		return rotate(bitmap, orientation);
	}

	/**
	 * Decodes the file with a sample size that fits it to about height by width.
	 */
	public static Bitmap decodeFile(File file, int height, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		// The smaller ratio keeps both sides at or above the request. For example, 1600 by 1200 at
		// 100 by 100 gives min(12, 16) = 12, so a sample of 8 and a 200 by 150 bitmap.
		options.inSampleSize = sampleSize(Math.min(options.outHeight / height,
				options.outWidth / width));
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	public static Bitmap adjustImageOrientation(File file, Bitmap bitmap) {
		try {
			return rotate(bitmap, new ExifInterface(file.getAbsolutePath())
					.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL));
		} catch (IOException e) {
			// Unreadable EXIF leaves the bitmap as it was decoded.
			return bitmap;
		}
	}

	/** The largest power of two that is not above ratio, and at least 1. */
	private static int sampleSize(int ratio) {
		int size = 1;
		while (size * 2 <= ratio) {
			size *= 2;
		}
		return size;
	}

	private static Bitmap rotate(Bitmap bitmap, int orientation) {
		int degrees;
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			degrees = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			degrees = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			degrees = 270;
			break;
		// Normal, flipped and transposed orientations return the same bitmap object, not a copy.
		default:
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// At 90 or 270 degrees, width and height swap in the new bitmap. The input is not
		// recycled.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
