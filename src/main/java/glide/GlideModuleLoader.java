/*
 * Builds a LegacyAppModule from a class name by reflection: the class is looked up, created
 * through its no-argument constructor and checked to be a LegacyAppModule, and each failure
 * becomes an unchecked exception.
 */
package glide;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Used to construct implementations of {@link LegacyAppModule} by class name.
 */
@Deprecated
public final class GlideModuleLoader {
  public static LegacyAppModule loadModule(String className) {
	  Class<?> clazz;
      try {
        clazz = Class.forName(className);
      } catch (ClassNotFoundException e) {
        // An unknown name becomes IllegalArgumentException with the lookup error as its cause.
        throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
      }

      Object module = null;
      try {
        // getDeclaredConstructor finds only a declared no-argument constructor; each reflection
        // error goes to fail(), which always throws.
        Constructor<?> constructor = clazz.getDeclaredConstructor();
        module = constructor.newInstance();
      } catch (InstantiationException e) {
        fail(clazz, e);
      } catch (IllegalAccessException e) {
        fail(clazz, e);
      } catch (NoSuchMethodException e) {
        fail(clazz, e);
      } catch (InvocationTargetException e) {
        fail(clazz, e);
      }

      // Also rejects a null module, since instanceof is false for null.
      if (!(module instanceof LegacyAppModule)) {
        throw new RuntimeException(
            "Expected instanceof GlideModule, but found: " + module);
      }
      return (LegacyAppModule) module;
  }
  
  public static void fail(Class<?> clazz, Exception e) {
    throw new RuntimeException(
        "Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
