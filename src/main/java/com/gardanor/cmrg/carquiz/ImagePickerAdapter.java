/*
 * Feeds a list of ImageItem to a RecyclerView. Each row inflates image_item and shows the item's
 * resId drawable in its image_view. Each row also gets a new ImageClickListener built from this
 * adapter and that item, so tap handling happens in that listener and not in this class. The list
 * is read on every bind and item count, and nothing in this class changes it.
 */
package com.gardanor.cmrg.carquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ImageClickListener;
import app.quiz.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each ImageItem by its resId, and ImageClickListener handles taps. The four sibling picker
 * fields and selectedPicture are set from outside; this class only clears selectedPicture.
 */
public final class ImagePickerAdapter extends RecyclerView.Adapter {
    public ImagePickerAdapter bottomPicker;
    public ImagePickerAdapter leftPicker;
    public ImageSelectListener listener;
    /**
     * Kept by reference from the constructor; after the list changes, RecyclerView must get a
     * notify call before the rows show the change.
     */
    public final List<ImageItem> images;
    public String selectedPicture;
    public ImagePickerAdapter rightPicker;
    public ImagePickerAdapter topPicker;

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // image_view is looked up once per inflated row, not on each bind.
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    public interface ImageSelectListener {
        void onImageSelected(int resId);
    }

    public ImagePickerAdapter(ArrayList<ImageItem> images) {
        this.images = images;
    }

    public final void setListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    public final void clearSelectedKey() {
        selectedPicture = null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets image_item's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ImageItem item = images.get(position);
        holder.imageView.setImageResource(item.resId);
        // A new listener is set on each bind, so a recycled holder never keeps the item of the row
        // it showed before.
        holder.imageView.setOnClickListener(new ImageClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }
}
