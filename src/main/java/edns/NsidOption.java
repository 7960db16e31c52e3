/*
 * Models an NSID option. describe yields the NSID constant's text plus ": " followed by the
 * payload bytes decoded as US-ASCII, while toBuilder returns AppUtils2.toHexString of the same
 * bytes.
 */
package edns;

import java.nio.charset.StandardCharsets;

import org.minidns.edns.Edns;

import app.camera2.AppUtils2;

public final class NsidOption extends EdnsOption {

   /**
    * The one-argument base constructor sets the code to the NSID value.
    */
   public NsidOption(byte[] data) {
      super(data);
   }

   @Override
   public CharSequence describe() {
      StringBuilder builder = androidx.camera.core.processing.util.a_2.t(Edns.OptionCode.NSID + ": ");
      builder.append(new String(this.data, StandardCharsets.US_ASCII));
      return builder.toString();
   }

   @Override
   public Edns.OptionCode getOptionCode() {
      return Edns.OptionCode.NSID;
   }

   @Override
   public StringBuilder toBuilder() {
      return AppUtils2.toHexString(this.data);
   }

   static {
      new NsidOption(new byte[0]);
   }
}
