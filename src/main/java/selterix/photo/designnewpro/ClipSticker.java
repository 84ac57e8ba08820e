package selterix.photo.designnewpro;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * A jewellery sticker on the photo: shows the options' loading image, follows a finger dragged on
 * it with a frame shown, and reports a tap without a drag as a click.
 */
public class ClipSticker extends ImageView {
	/**
	 * Raw screen coordinates are used because setX moves the view under the finger, which would
	 * shift view-relative coordinates.
	 */
	float downX, downY, lastX, lastY;

	public ClipSticker(Context context, DisplayImageOptions options, String name) {
		super(context);
		setImageDrawable(options.getImageOnLoading(context.getResources()));
		// The sticker is a square a third of the screen width.
		int width = new StickerCommon(context).getScreenSizeInPixels()[0] / 3;
		setLayoutParams(new FrameLayout.LayoutParams(width, width));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			setBackgroundResource(R.drawable.frame);
			break;
		case MotionEvent.ACTION_MOVE:
			setX(getX() + event.getRawX() - lastX);
			setY(getY() + event.getRawY() - lastY);
			break;
		case MotionEvent.ACTION_UP:
			// A gesture that ends within touch slop of the down point counts as a tap, even if it
			// wandered in between.
			if (Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < ViewConfiguration
					.get(getContext()).getScaledTouchSlop()) {
				performClick();
			}
			break;
		}
		// Updated after every action, so the next move's delta starts from this event.
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}

	/** Clears the editing frame. */
	public void disableAll() {
		setBackground(null);
	}

	public void adjustOpacity(float opacity) {
		setAlpha(opacity);
	}
}
