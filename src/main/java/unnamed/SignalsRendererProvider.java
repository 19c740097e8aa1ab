/*
 * Factory creating a new SignalsRendererImpl with an empty string and the SIGNALS and RENDERER
 * types.
 */
package unnamed;

public final class SignalsRendererProvider implements Factory {
   public static SignalsRendererProvider create() {
      return SignalsRendererHolder.create();
   }

   @Override
   public final Object get() {
      return new SignalsRendererImpl("", SignalType.SIGNALS, SignalType.RENDERER);
   }
}
