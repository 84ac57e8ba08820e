/*
 * Tests the start screen and the photo hand-off to the crop screen. It checks which source sets
 * Glob.selectedImage, that a 600 by 400 gallery photo crops at 6:7, and that a camera photo tagged
 * to turn 90 degrees arrives upright. It also holds helpers the other tests use: jpeg writes a
 * black image with ImageIO, and started pops the next started activity's class name. Before each
 * test, a content provider is registered under the media authority so file requests on it resolve.
 */
package selterix.photo.designnewpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Writes a JPEG of the given size, as a camera or the gallery would hold it. */
	static File jpeg(File file, int width, int height) throws Exception {
		// Creates missing parents so callers can write into the saved-works folder before it
		// exists.
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	static String started(ShadowActivity activity) {
		// Each call takes one entry off the shadow's started-activity queue, so the calls must
		// follow the order in which activities were started.
		return activity.getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Android hands a camera's file output to the media provider, which the host lacks; this one
	 * answers with the file itself.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Answers any method by returning the given path as a file Uri under EXTRA_STREAM. The
		 * method name and extras are ignored.
		 */
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		public boolean onCreate() { return true; }
		/**
		 * The remaining operations return null or 0, so queries find no rows and writes change
		 * nothing.
		 */
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void mediaProvider() {
		// Runs before each test, so every activity under test finds a provider for the media
		// authority.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
	}

	@Test
	public void startPicksAPhotoOrOpensTheSavedWorks() {
		// One MainActivity goes through all three buttons, and each started activity is popped in
		// turn to keep the queue in step.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(main);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		main.findViewById(R.id.gallery).performClick();
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(picked));
		assertEquals(CroperView.class.getName(), started(shadow));
		assertEquals(picked, Glob.selectedImage);

		main.findViewById(R.id.camera).performClick();
		// The camera result carries no data, as with EXTRA_OUTPUT, and must clear the earlier
		// gallery Uri to null.
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals(CroperView.class.getName(), started(shadow));
		assertNull(Glob.selectedImage);

		main.findViewById(R.id.gallery).performClick();
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		// A cancelled pick must start nothing, so the queue is empty.
		assertNull(shadow.getNextStartedActivity());

		main.findViewById(R.id.mywork).performClick();
		assertEquals(ImageViewActivity.class.getName(), started(shadow));
	}

	@Test
	public void pickedPhotoIsCroppedAtSixBySeven() throws Exception {
		// A file Uri for a 600 by 400 JPEG in the cache directory takes the place of a gallery
		// pick.
		Glob.selectedImage = Uri.fromFile(jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(),
				"picked.jpg"), 600, 400));
		CroperView crop = Robolectric.setupActivity(CroperView.class);
		// Runs what the main looper has queued within 500 ms of simulated time before Next is
		// pressed.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		crop.findViewById(R.id.nextc).performClick();
		// The crop must come out at a 6:7 ratio, about 0.857, within 0.02.
		assertEquals(6 / 7f, Glob.cropbitmap.getWidth() / (float) Glob.cropbitmap.getHeight(), 0.02);
		assertEquals(EffectActivity.class.getName(), started(shadowOf(crop)));
	}

	@Test
	public void cameraPhotoIsTurnedUpright() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.camera).performClick();
		Intent camera = shadowOf(main).getNextStartedActivity();
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The JPEG is written where the camera intent asked, 300 wide by 200 high. It is tagged
		// with EXIF orientation 6, the value of ExifInterface.ORIENTATION_ROTATE_90.
		ExifInterface exif = new ExifInterface(jpeg(new File(output.getPath()), 300, 200).getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);

		CroperView crop = Robolectric.buildActivity(CroperView.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// A 90 degree turn swaps the sides, so the 300 by 200 photo is expected as 200 wide and
		// 300 high.
		Bitmap photo = crop.bitmap;
		assertEquals(200, photo.getWidth());
		assertEquals(300, photo.getHeight());
	}
}
