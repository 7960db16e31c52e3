/*
 * Base for EDNS option values, where each instance holds a numeric option code and its raw
 * payload, and subclasses supply a text form and a builder form of the payload. toString caches
 * the result of describe on first use and returns that same string afterwards.
 */
package edns;

import org.minidns.edns.Edns;

public abstract class EdnsOption {
   public final int code;
   public final byte[] data;
   public final int length;
   public String stringCache;
   public String builderString;

   public EdnsOption(int code, byte[] data) {
      this.code = code;
      this.length = data.length;
      this.data = data;
   }

   /**
    * Fixes the code to the NSID numeric value, and the length is read from data, so null data
    * throws here.
    */
   public EdnsOption(byte[] data) {
      this.code = Edns.OptionCode.NSID.asInt;
      this.length = data.length;
      this.data = data;
   }

   public abstract CharSequence describe();

   public abstract Edns.OptionCode getOptionCode();

   public abstract StringBuilder toBuilder();

   @Override
   public final String toString() {
      if (this.stringCache == null) {
         this.stringCache = this.describe().toString();
      }

      return this.stringCache;
   }
}
