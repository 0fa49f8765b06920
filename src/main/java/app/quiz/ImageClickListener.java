package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ImagePickerAdapter;

/** A tap on a grid picture: it becomes the one selection across the four grids. */
public final class ImageClickListener implements View.OnClickListener {
    public final ImagePickerAdapter adapter;
    public final ImageItem item;

    public ImageClickListener(ImagePickerAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        for (ImagePickerAdapter picker : new ImagePickerAdapter[] {adapter.topPicker, adapter.leftPicker, adapter.rightPicker, adapter.bottomPicker}) {
            if (picker != null) picker.clearSelectedKey();
        }
        // The stored picture is the drawable's own name.
        adapter.selectedPicture = view.getResources().getResourceEntryName(item.resId);
        if (adapter.listener != null) adapter.listener.onImageSelected(item.resId);
    }
}
