/*
 * Adapts the image picker's ImageLoader interface to Glide, so images are loaded from a local path
 * into an ImageView.
 */
package cn.priridex.vcpro.common.view.glide;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(android.app.Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is wrapped in a File, so it must name a local file; Glide.with(activity) ties
        // the request to that activity's lifecycle.
        Glide.with(activity)
                .load(new File(path))
                .into(imageView);
    }

    @Override
    public void displayImagePreview(android.app.Activity activity, String path, ImageView imageView, int width, int
            height) {

    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
