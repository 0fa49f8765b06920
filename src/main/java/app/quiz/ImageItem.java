package app.quiz;

/** One picture of a profile-picture grid: its drawable. */
public final class ImageItem {
    public final int resId;

    public ImageItem(int resId) {
        this.resId = resId;
    }
}
