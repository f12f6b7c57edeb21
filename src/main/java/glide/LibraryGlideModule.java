package glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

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
      @NonNull Context context, @NonNull Glide imageLoader, @NonNull Registry registry) {
    // Default empty impl.
  }
}
