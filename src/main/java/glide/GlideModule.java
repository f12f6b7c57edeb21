package glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Applies options to the image loader builder.
 */
@Deprecated
public interface GlideModule {

  /**
   * Called with the builder so options can be set before it builds.
   */
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);

}
