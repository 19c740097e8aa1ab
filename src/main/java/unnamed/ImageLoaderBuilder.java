/*
 * Collects optional components, and build fills each unset one with a default before creating the
 * image loader. Defaults are made in order because the engine needs the memory cache, the disk
 * cache factory and both executors. Since build stores the defaults in the fields, a later build
 * reuses them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public class ImageLoaderBuilder {
    public BitmapReusePool bitmapPool;
    public final Context context;
    public ExecutorService diskCacheExecutor;
    public DiskCacheApi.Factory diskCacheFactory;
    public LoadEngine engine;
    public DecodeMode options;
    public InMemoryCache memoryCache;
    public ExecutorService sourceExecutor;

    public ImageLoaderBuilder(Context context2) {
        // Keeps the application context rather than the context passed in, so the caller's context
        // is not held.
        this.context = context2.getApplicationContext();
    }

    public ImageLoader build() {
        if (this.sourceExecutor == null) {
            // One thread per available processor, with at least one thread.
            sourceExecutor = new PriorityThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()));
        }
        if (this.diskCacheExecutor == null) {
            this.diskCacheExecutor = new PriorityThreadPool(1);
        }
        MemorySizeEstimator calculator = new MemorySizeEstimator(this.context);
        if (this.bitmapPool == null) {
            // Below API level 11 bitmaps are not pooled, and a no-op pool is used instead.
            if (Build.VERSION.SDK_INT >= 11) {
                int size = calculator.getBitmapPoolSize();
                this.bitmapPool = new LruBitmapReusePool(size);
            } else {
                this.bitmapPool = new NoOpBitmapReusePool();
            }
        }
        if (this.memoryCache == null) {
            this.memoryCache = new LruInMemoryCache(calculator.getMemoryCacheSize());
        }
        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new InternalDiskCacheFactory(this.context);
        }
        // An engine set beforehand is kept as it is, so it does not use caches or executors that
        // were set separately.
        if (this.engine == null) {
            this.engine = new LoadEngine(this.memoryCache, this.diskCacheFactory, this.diskCacheExecutor, this.sourceExecutor);
        }
        if (this.options == null) {
            this.options = DecodeMode.DEFAULT;
        }
        return new ImageLoader(this.engine, this.memoryCache, this.bitmapPool, this.context, this.options);
    }
}
