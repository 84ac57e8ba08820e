/*
 * Reads display metrics from the Activity it holds, giving either the screen diagonal in inches or
 * the pixel size; the constructor needs an Activity, because it casts the given Context.
 */
package selterix.photo.designnewpro;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class StickerCommon {
int width,height;
Activity context;
public static String message; 
 public StickerCommon(Context context) {
	 this.context = (Activity) context;
}
 public  double getScreenSizeInInches()
 {
	    DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Pixels divided by dots per inch gives inches on each axis, then Pythagoras gives the
		// diagonal; 1080x1920 at 480 dpi gives 2.25 and 4.0 inches, and sqrt(5.0625 + 16) is about
		// 4.59.
		return Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
 }
 public  int[] getScreenSizeInPixels()
 {

 	    DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		height = dm.heightPixels;	
	    width = dm.widthPixels;
	    // The size is also stored in the width and height fields as a side effect.
	    return new int[] {width, height};
 }
 }
