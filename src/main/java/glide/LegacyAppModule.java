package glide;

/**
 * Legacy app modules.
 */
@Deprecated
public interface LegacyAppModule extends LibraryRegistrar, GlideModule {}
