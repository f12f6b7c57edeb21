package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.Label;

/**
 * Cells of the image grid: an optional camera cell first, then the images (Label: text is the
 * file path). In multiple mode a selected image is dimmed and ticked.
 */
public class ImageGridAdapter extends BaseAdapter {

    public final Context context;
    public final List<Label> images = new ArrayList<>();
    public final List<Label> selected = new ArrayList<>();
    public boolean showCamera;
    public boolean showSelectIndicator = true;
    public int itemSize;

    public ImageGridAdapter(Context context, boolean showCamera) {
        this.context = context;
        this.showCamera = showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        if (this.showCamera != showCamera) {
            this.showCamera = showCamera;
            notifyDataSetChanged();
        }
    }

    public void setData(List<Label> images) {
        selected.clear();
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    /** Marks the images whose paths are in the list as selected. */
    public void setDefaultSelected(ArrayList<String> paths) {
        selected.clear();
        for (String path : paths) {
            for (Label image : images) {
                if (image.text != null && image.text.equals(path)) {
                    selected.add(image);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void select(Label image) {
        if (selected.contains(image)) {
            selected.remove(image);
        } else {
            selected.add(image);
        }
        notifyDataSetChanged();
    }

    public void setItemSize(int itemSize) {
        if (this.itemSize != itemSize) {
            this.itemSize = itemSize;
            notifyDataSetChanged();
        }
    }

    public boolean isCamera(int position) {
        return showCamera && position == 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isCamera(position) ? 0 : 1;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    /** The camera cell has no image, so it gives null. */
    @Override
    public Label getItem(int position) {
        if (isCamera(position)) {
            return null;
        }
        return images.get(showCamera ? position - 1 : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = itemSize > 0 ? itemSize : AbsListView.LayoutParams.WRAP_CONTENT;
        if (isCamera(position)) {
            TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            camera.setText("拍摄照片");
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.DKGRAY);
            camera.setTextColor(Color.WHITE);
            camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
            return camera;
        }
        FrameLayout cell;
        ImageView imageView;
        TextView tick;
        if (convertView instanceof FrameLayout) {
            cell = (FrameLayout) convertView;
            imageView = (ImageView) cell.getChildAt(0);
            tick = (TextView) cell.getChildAt(1);
        } else {
            cell = new FrameLayout(context);
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            tick = new TextView(context);
            tick.setTextColor(Color.WHITE);
            cell.addView(tick, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        Label image = getItem(position);
        boolean isSelected = selected.contains(image);
        if (showSelectIndicator) {
            tick.setVisibility(View.VISIBLE);
            tick.setText(isSelected ? "✔" : "○");
            imageView.setAlpha(isSelected ? 0.6f : 1f);
        } else {
            tick.setVisibility(View.GONE);
            imageView.setAlpha(1f);
        }
        if (image.text != null) {
            Glide.with(context).load(new File(image.text)).into(imageView);
        }
        return cell;
    }
}
