/*
 * Holds the given list of loaders by reference, without copying it.
 */
package image.loader;

import java.util.List;

public final class LoaderListHolder {
   public final List loaders;

   public LoaderListHolder(List loaders) {
      this.loaders = loaders;
   }
}
