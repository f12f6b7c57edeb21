package app.bitmap.drawable;

/**
 * Marks a drawable that wraps a decoded image (see BitmapDrawableWrapper).
 */
public interface ImageWrapper {
}
