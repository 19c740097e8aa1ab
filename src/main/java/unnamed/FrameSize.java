/*
 * Base for a fixed width and height that subclasses draw through render with a Renderer.
 */
package unnamed;

public abstract class FrameSize {
   public final int width;
   public final int height;

   public FrameSize(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public abstract void render(Renderer renderer);
}
