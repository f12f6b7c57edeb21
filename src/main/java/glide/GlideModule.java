package glide;

import android.content.Context;
import android.support.annotation.NonNull;

import imageloader.ImageLoaderBuilder;

/**
 * Applies options to the image loader builder.
 */
@Deprecated
public interface GlideModule {

  /**
   * Called with the builder so options can be set before it builds.
   */
  void applyOptions(@NonNull Context context, @NonNull ImageLoaderBuilder builder);

}
