package selterix.photo.designnewpro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontally scrolling list of its adapter's views that reports item clicks; the framework's
 * Gallery does the scrolling and the clicks.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

	/**
	 * Only the attribute constructor exists, so this view is made by layout inflation.
	 */
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
