/*
 * Carries an option whose code is kept exactly as given, while getOptionCode reports UNKNOWN;
 * describe and toBuilder both return AppUtils2.toHexString of the payload.
 */
package edns;

import org.minidns.edns.Edns;

import app.camera2.AppUtils2;

public final class UnknownOption extends EdnsOption {
   public UnknownOption(int code, byte[] data) {
      super(code, data);
   }

   @Override
   public CharSequence describe() {
      return AppUtils2.toHexString(this.data);
   }

   @Override
   public Edns.OptionCode getOptionCode() {
      return Edns.OptionCode.UNKNOWN;
   }

   @Override
   public StringBuilder toBuilder() {
      return AppUtils2.toHexString(this.data);
   }
}
