/*
 * Loads images into an ImageView with Glide as circular, head-drawable-backed avatars. loadImage
 * is static, so callers do not need the holder-based singleton. The head drawable is shown while
 * the image loads, when the path is null and when the load fails. Each load skips the memory
 * cache.
 */
package cn.priridex.vcpro.im.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.priridex.vcpro.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Holder class: the JVM creates the single instance only when getInstance first touches this
     * class.
     */
    private static class SingletonInner {
        private static GlideUtils singletonStaticInner = new GlideUtils();
    }

    public static GlideUtils getInstance() {
        return SingletonInner.singletonStaticInner;
    }

    public static void loadImage(Context context, String path, ImageView view) {
        // Chained options overwrite earlier settings of the same kind. The last diskCacheStrategy
        // call, RESOURCE, is the one that takes effect, so only transformed results are written to
        // disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.head)
                .fallback(R.drawable.head)
                .error(R.drawable.head)
                .fitCenter()
                .centerCrop()
                .circleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                ;
        Glide.with(context).load(path).apply(options).into(view);
    }
}
