/*
 * Writes tagged log lines to named files under the app's "prologs" external files directory and
 * echoes them to logcat. logi builds "tag : msg", names the file after today's date from DateUtil,
 * and hands the bytes to writeFileToSDCard. That method does the disk work on a new background
 * thread, so the caller returns at once. Writes are serialized on the LogutilGeorge class monitor.
 * After each write, once more than seven files exist, the file whose name sorts first in the
 * getAppLogFiles listing is deleted.
 */
package cn.priridex.vcpro.im;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.vcpro.common.app.PririDexApplication;

import com.bramezo.sdk.util.DateUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogutilGeorge {
    public static final boolean DEBUG = true;


    /**
     * 写入当天日志文件并输出到logcat
     *
     * @param tag
     * @param msg
     */
    public static void logi(String tag, String msg) {
        // tag and msg must be non-null, since toString is called on both. Entries are written with
        // autoLine false, so no newline is added after each one.
        StringBuilder sb = new StringBuilder();
        sb.append(tag.toString());
        sb.append(" : ");
        sb.append(msg.toString());

        String date = DateUtil.getTodayStr2();
        writeFileToSDCard(PririDexApplication.mAppContext, sb.toString().getBytes(), "", date, true, false);
        Log.i(tag, "" + msg);

    }

    public static String getLog(Context context) {
        try {
            // "logcat -d" dumps the current log buffer and exits, so the read loop ends at end of
            // stream. An IOException yields null instead of text.
            Process process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder log = new StringBuilder();
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    log.append(line).append("\n");
                }
            } finally {
                bufferedReader.close();
                process.destroy();
            }
            return log.toString();
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * The content argument is not read. The static synchronized lock is held only while the thread
     * is created and started; the inner block on the same class monitor is what keeps two writers
     * from interleaving bytes in one file.
     */
    public static synchronized void writeFileToSDCard(final Context context, final byte[] buf, String content, final String fileName, final boolean append, final boolean autoLine) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                String sDStateString = Environment.getExternalStorageState();
                // If external storage is not mounted, the entry is dropped without any error.
                if (sDStateString.equals(Environment.MEDIA_MOUNTED)) {
                    File fileDir = new File(context.getExternalFilesDir("prologs").getAbsolutePath() + File.separator);

                    String path = fileDir.getAbsolutePath() + File.separator;
                    Log.i("folderPath=", "" + path);

                    File filePath;
                    // An empty or null fileName falls back to DateUtil.getTodayStr() as the file
                    // name.
                    if (TextUtils.isEmpty(fileName)) {
                        filePath = new File(path + DateUtil.getTodayStr());
                    }
                    else {
                        filePath = new File(path + fileName);
                    }
                    RandomAccessFile raf = null;
                    FileOutputStream out = null;
                    synchronized (LogutilGeorge.class) {
                    try {
                        if (append) {
                            // Mode "rw" creates the file if it is absent, and seeking to its
                            // current length makes each write land at the end.
                            raf = new RandomAccessFile(filePath, "rw");
                            raf.seek(filePath.length());
                            raf.write(buf);
                            if (autoLine) {
                                raf.write("\n".getBytes());
                            }
                        }
                        else {
                            // Without append, FileOutputStream truncates any existing file, so buf
                            // replaces the old content.
                            out = new FileOutputStream(filePath);
                            out.write(buf);
                            out.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (raf != null) {
                                raf.close();
                            }
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    }
                    //删除文件操作
                    if (getAppLogFiles(PririDexApplication.mAppContext).size() > 7) {
                        // Only one file is deleted per write: the name at index 0 of the sorted
                        // list. With eight files present, one is removed and seven remain.
                        File fileDirs = new File(context.getExternalFilesDir("prologs").getAbsolutePath() + File.separator + getAppLogFiles(PririDexApplication.mAppContext).get(0));
                        fileDirs.delete();

                    }
                }
            }
        }
        ).start();

    }

    public static long getFileSize(File f) throws Exception {
        long size = 0;
        // A missing file is created empty and 0 is returned. For an existing file, the size is
        // what available() reports on a fresh stream.
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * SDK日志文件列表
     * * <p> *
     *
     * @return 返回日志文件的名称
     */
    public static List<String> getAppLogFiles(Context context) {

        final File fileDirs = new File(context.getExternalFilesDir("prologs").getAbsolutePath() + File.separator);

        // 列出该目录下所有文件

        File[] files = fileDirs.listFiles();
        List<String> list = new ArrayList<>();
        // listFiles returns null when the directory cannot be listed, which leaves the list empty
        // instead of failing.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                /* 得到文件名 */
                list.add(files[i].getName());
            }
        }
        // Sorting uses natural String order, and the deletion step in writeFileToSDCard relies on
        // this order to pick index 0.
        Collections.sort(list);
        return list;
    }


    public static byte[] getFileByte(File file) throws Exception {
        InputStream input = new FileInputStream(file);
        InputStreamReader reader = new InputStreamReader(input);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int n;
        // Reads the raw bytes in 1024-byte chunks until read returns -1, so the whole file is held
        // in memory at once.
        while ((n = input.read(chunk)) != -1) {
            bos.write(chunk, 0, n);
        }
        input.close();
        return bos.toByteArray();
    }

}
