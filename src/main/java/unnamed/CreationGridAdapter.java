package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import solneza.firetextphotoframe.R;

/**
 * Grid cells of the saved creations, each showing the image file at its path.
 */
public class CreationGridAdapter extends ArrayAdapter<String> {
    public int layout;

    public CreationGridAdapter(Context context, int layout, ArrayList<String> paths) {
        super(context, layout, paths);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ImageView image = cell.findViewById(R.id.img_creation);
        Glide.with(getContext()).load(getItem(position)).centerCrop().into(image);
        return cell;
    }
}
