/*
 * Holds exactly one of a bitmap resource or an animated GIF resource. The constructor rejects
 * both-null and both-set, so one field is always null and the other is not.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageOrGifResource {
    public final ResourceHandle<Bitmap> bitmapResource;
    public final ResourceHandle<AnimatedGifDrawable> gifResource;

    public ImageOrGifResource(ResourceHandle<Bitmap> bitmapResource2, ResourceHandle<AnimatedGifDrawable> gifResource2) {
        if (bitmapResource2 != null && gifResource2 != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        } else if (bitmapResource2 != null || gifResource2 != null) {
            this.bitmapResource = bitmapResource2;
            this.gifResource = gifResource2;
        } else {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
    }

    public ResourceHandle<Bitmap> getBitmapResource() {
        return this.bitmapResource;
    }

    public ResourceHandle<AnimatedGifDrawable> getGifResource() {
        return this.gifResource;
    }

    public int getSize() {
        ResourceHandle<Bitmap> bitmapResource = this.bitmapResource;
        // Falls back to the GIF size when no bitmap is held. The constructor guarantees the GIF
        // resource is then non-null.
        return bitmapResource != null ? bitmapResource.getSize() : this.gifResource.getSize();
    }
}
