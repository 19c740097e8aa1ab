/*
 * Factory whose get returns a new ByteBufferWrapper on each call; create delegates to
 * ByteBufferHolder.
 */
package unnamed;

public final class ByteBufferProvider implements Factory  {
   public static ByteBufferProvider create() {
      return ByteBufferHolder.create();
   }

   @Override
   public final Object get() {
      return new ByteBufferWrapper();
   }
}
