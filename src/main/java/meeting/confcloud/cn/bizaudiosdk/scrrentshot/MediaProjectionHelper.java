/*
 * Screen capture runs as a process-wide singleton in steps that must come in order.
 * startMediaService shows the system permission prompt. onActivityResultCallCreateVirtualDisplay
 * passes a granted result to MediaService. That service, once in the foreground, builds the
 * projection, the ImageReader and the mirroring virtual display on the shared instance.
 * screenCapture reads the newest frame from that reader, and stopMediaService releases all three
 * and stops the service. init must run first, so the service has a notification to show and
 * results have a callback.
 */
package meeting.confcloud.cn.bizaudiosdk.scrrentshot;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏: startMediaService asks the user for screen capture; once granted, a foreground service
 * (showing the init notification) mirrors the screen into an ImageReader, and screenCapture saves
 * its latest frame as a PNG, reported to the init callback with isCapture true.
 */
public class MediaProjectionHelper {

    /**
     * Ties the prompt's result back to onActivityResultCallCreateVirtualDisplay; results carrying
     * any other request code are ignored there.
     */
    private static final int REQUEST_CODE_CAPTURE = 10086;
    private static MediaProjectionHelper instance;

    /**
     * Shown by MediaService through startForeground; stays null until init runs.
     */
    private Notification notification;
    private MediaCaptureOrRecorderCallback callback;
    private MediaProjectionManager projectionManager;
    /**
     * Non-null from createVirtualDisplay until stopMediaService clears it; while it is set,
     * startMediaService does nothing.
     */
    private MediaProjection mediaProjection;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;

    /**
     * Synchronized so two threads cannot each create an instance; MediaService reaches the same
     * state through this method.
     */
    public static synchronized MediaProjectionHelper getInstance() {
        if (instance == null) {
            instance = new MediaProjectionHelper();
        }
        return instance;
    }

    /**
     * The three flags select recording, capture and recorded audio; only capture is offered here.
     */
    public void init(boolean isRecord, boolean isCapture, boolean isAudio, Notification notification, MediaCaptureOrRecorderCallback callback) {
        this.notification = notification;
        this.callback = callback;
    }

    public void startMediaService(Activity activity, boolean isCapture) {
        // A running projection is reused, so a second permission prompt is never shown.
        if (mediaProjection != null) {
            return;
        }
        // Kept in a field because createVirtualDisplay needs it later, so this call must come
        // before the service starts.
        projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE_CAPTURE);
    }

    /**
     * Returns on other request codes and on a refused prompt. On a grant it hands the result code
     * and data intent to MediaService rather than building the display here.
     */
    public void onActivityResultCallCreateVirtualDisplay(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CAPTURE || resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent intent = new Intent(activity, MediaService.class);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("data", data);
        // A foreground-service start: the service must call startForeground soon after, which
        // MediaService does first.
        ContextCompat.startForegroundService(activity, intent);
    }

    /**
     * Frames are sized to the full screen in pixels, e.g. a 1080x2340 screen gives 1080x2340 RGBA
     * frames, which the display mirrors.
     */
    private void createVirtualDisplay(Context context, int resultCode, Intent data) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        // Newer Android versions refuse createVirtualDisplay unless a projection callback was
        // registered first, so an empty one is registered here.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, null);
        // A two-image queue lets acquireLatestImage drop older frames and return the newest.
        imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        virtualDisplay = mediaProjection.createVirtualDisplay("screenCapture", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
    }

    /**
     * Reports failure code -1 when no display exists yet or no frame has arrived, and -2 when
     * writing the file throws. Success reports the saved path.
     */
    public void screenCapture(Activity activity, String fileName, String dirPath) {
        Image image = imageReader == null ? null : imageReader.acquireLatestImage();
        if (image == null) {
            callback.onFailure(true, -1, "no screen image");
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        // Rows can be padded, so the bitmap is rowStride/pixelStride pixels wide to match the
        // buffer, e.g. a 4352-byte stride at 4 bytes per pixel gives 1088 columns for a 1080-wide
        // frame.
        Bitmap bitmap = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(plane.getBuffer());
        // Closed right after the copy, freeing the reader's slot for the next frame.
        image.close();
        try {
            File dir = new File(dirPath);
            // Creates missing parent directories; the name gets a .png suffix, and an existing
            // file is overwritten.
            dir.mkdirs();
            File file = new File(dir, fileName + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // Crops the padded columns away, back to the frame's width and height; PNG ignores the
            // quality value.
            Bitmap.createBitmap(bitmap, 0, 0, width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            callback.onSuccess(true, file.getPath());
        } catch (IOException e) {
            callback.onFailure(true, -2, e.toString());
        }
    }

    /**
     * Releases the display, reader and projection, then clears them, so a later startMediaService
     * prompts again; stopService is sent even when nothing was set up.
     */
    public void stopMediaService(Activity activity, boolean isCapture) {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            imageReader.close();
            mediaProjection.stop();
            virtualDisplay = null;
            imageReader = null;
            mediaProjection = null;
        }
        activity.stopService(new Intent(activity, MediaService.class));
    }

    /**
     * Foreground service that holds the screen capture (declare it in the manifest with
     * foregroundServiceType="mediaProjection").
     */
    public static class MediaService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Goes to the foreground before the projection is obtained; resultCode falls back to 0
            // if the extra is missing.
            startForeground(1, getInstance().notification);
            getInstance().createVirtualDisplay(this, intent.getIntExtra("resultCode", 0), intent.getParcelableExtra("data"));
            // Not recreated by the system after being killed, since the granted intent would be
            // gone.
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
