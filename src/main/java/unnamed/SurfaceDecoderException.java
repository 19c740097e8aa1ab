/*
 * DecoderException raised for a decoder tied to a Surface; only the cause and config reach the
 * parent.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceDecoderException extends DecoderException {
   public SurfaceDecoderException(Throwable cause, DecoderConfig config, Surface surface) {
      super(cause, config);
      System.identityHashCode(surface);
      if (surface != null) {
         surface.isValid();
      }

   }
}
