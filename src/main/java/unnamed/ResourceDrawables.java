/*
 * Loads drawables by resource id. It tries the AppCompat loader first, which can inflate vector
 * drawables, and falls back to plain Resources loading when that loader fails or has been switched
 * off.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Utility class for loading {@link android.graphics.drawable.Drawable}s from resources.
 */
public final class ResourceDrawables {
  /**
   * Shared across all callers and volatile, so once any thread hits NoClassDefFoundError,
   * AppCompat loading is off for all later calls.
   */
  public static volatile boolean useVectorDrawables = true;

  public static Drawable getDrawable(Context context, Context resourceContext, int id) {
    return getDrawableInternal(context, resourceContext, id, /* theme= */ null);
  }

  public static Drawable getDrawableFromResources(Context context, int id, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }

  public static Drawable getAppCompatDrawable(Context context, int id, Resources.Theme theme) {
    if (theme != null) {
      // Wrapping the context applies the given theme to the AppCompat lookup without changing the
      // caller's context.
      context = new ContextThemeWrapper(context, theme);
    }
    return AppCompatResources.getDrawable(context, id);
  }

  public static Drawable getDrawableWithTheme(Context context, int resourceId, Resources.Theme theme) {
    return getDrawableInternal(context, context, resourceId, theme);
  }

  public static Drawable getDrawableInternal(
      Context callingContext,
      Context themeContext,
      int id,
      Resources.Theme theme) {
    try {
      // When this flag is false the try block does nothing, and the plain resource lookup at the
      // end runs instead.
      if (useVectorDrawables) {
        return getAppCompatDrawable(themeContext, id, theme);
      }
    } catch (NoClassDefFoundError e) {
      // The AppCompat classes are missing at runtime, so the flag stays off and this call falls
      // through to the plain lookup.
      useVectorDrawables = false;
    } catch (IllegalStateException e) {
      // An IllegalStateException is rethrown when both contexts belong to the same package. For
      // another package's context, the load is retried with ContextCompat, which drops the theme.
      if (callingContext.getPackageName().equals(themeContext.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(themeContext, id);
    } catch (Resources.NotFoundException e) {
      // Fall through and load from the resources, throwing if necessary.
    }
    // With no explicit theme, the theme context's own theme is used. ResourcesCompat throws
    // Resources.NotFoundException when the id does not exist.
    return getDrawableFromResources(themeContext, id, theme != null ? theme : themeContext.getTheme());
  }
}
