package glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.bumptech.glide.Registry;

/**
 * An interface used to register components.
 */
@Deprecated
public interface LibraryRegistrar {

  /**
   * Registers components that customize the image loader.
   *
   * @param context The context.
   * @param imageLoader The image loader being initialized.
   * @param registry The {@link Registry} to use
   */
  void registerComponents(
      @NonNull Context context, @NonNull Glide imageLoader, @NonNull Registry registry);
}
