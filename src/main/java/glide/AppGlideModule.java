package glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Base module with empty default hooks.
 */
public abstract class AppGlideModule extends LibraryGlideModule implements GlideModule {

  /**
   * Returns true if the manifest should be checked for modules.
   *
   * <p>Defaults to {@code true}.
   */
  public boolean isManifestParsingEnabled() {
    // Returning true keeps manifest modules in use. Override it to return false to skip manifest
    // parsing.
    return true;
  }

  /**
   * Does nothing by default, so builder options stay unchanged.
   */
  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Default empty impl.
  }
}
