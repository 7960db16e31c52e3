/*
 * Lookup table indexed by OptionCode ordinal, in which NSID maps to 1 and every other constant
 * stays 0; a missing NSID constant at runtime is ignored.
 */
package edns;

import org.minidns.edns.Edns;

public abstract class EdnsOptionCodeMap {
   public static final int[] $SwitchMap$org$minidns$edns$Edns$OptionCode = new int[Edns.OptionCode.values().length];

   static {
      try {
         $SwitchMap$org$minidns$edns$Edns$OptionCode[Edns.OptionCode.NSID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
   }
}
