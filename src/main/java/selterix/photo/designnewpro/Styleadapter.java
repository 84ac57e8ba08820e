/*
 * Lists jewellery designs by file name and decodes each one from assets on every getView call. The
 * names list is kept by reference as passed in, and its size is the item count.
 */
package selterix.photo.designnewpro;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The jewellery grid's adapter: one image view per file under assets/jewellarydesign.
 */
public class Styleadapter extends BaseAdapter {
	Context context;
	ArrayList<String> names;

	public Styleadapter(Context context, ArrayList<String> names) {
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the bare file name, so a caller can use it to find the design again.
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(context);
		try {
			// Names are relative to the jewellarydesign asset folder. If the file is missing, open
			// throws, the trace is printed, and the view is returned with no image.
			image.setImageBitmap(BitmapFactory.decodeStream(context.getAssets()
					.open("jewellarydesign/" + names.get(position))));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
}
