package glide;

import android.content.Context;
import android.support.annotation.NonNull;

import imageloader.ImageLoader2;

import com.bumptech.glide.Registry;

/**
 * Base library module with an empty component registration.
 */
public abstract class LibraryGlideModule implements LibraryRegistrar {
  /**
   * Registers nothing by default, so the registry is left unchanged.
   */
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull ImageLoader2 imageLoader, @NonNull Registry registry) {
    // Default empty impl.
  }
}
