/*
 * Static fields that pass data between activities: the crop in, the chosen hair asset name, the
 * picked gallery image and path, the pager start position and the bitmap to save.
 */
package selterix.photo.designnewpro;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class Glob {

	public static Bitmap SaveBitmap = null;
	public static final String TEMP_FILE_NAME = "temp.jpg";
	public static File file;
	public static float zoomLevel;
	public static Uri selectedImage;
	public static int counter;
	public static int positions=0;
	
	public static String pth;

	protected static Bitmap cropbitmap;
	protected static String SelectedGoggleName = "";
	protected static String SelectedHairName = "";
	protected static String SelectedDoggyName = "";
	protected static String SelectedTattooName = "";
	protected static String SelectedCapName = "";
	protected static int position=0;
	public static int position123;
}
