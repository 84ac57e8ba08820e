/*
 * Feeds the saved-works grid straight from the static file array that ImageViewActivity fills in
 * onCreate, so that array must be set before the grid asks for its count. Each view decodes its
 * file again at reduced size.
 */
package selterix.photo.designnewpro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The saved works grid's adapter over ImageViewActivity.totalfilearraylist: one small thumbnail
 * per file.
 */
public class ImageAdapter extends BaseAdapter {
	Context context;

	public ImageAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return ImageViewActivity.totalfilearraylist.length;
	}

	@Override
	public Object getItem(int position) {
		return ImageViewActivity.totalfilearraylist[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(context);
		// decodeFile takes the smaller of height/100 and width/100 and rounds it down to a power
		// of two. A 600 by 400 file gives min(4, 6) = 4, so it is read at 150 by 100.
		image.setImageBitmap(BitmapCompression.decodeFile(
				ImageViewActivity.totalfilearraylist[position], 100, 100));
		return image;
	}
}
