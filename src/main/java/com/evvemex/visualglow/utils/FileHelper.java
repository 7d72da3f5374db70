/*
 * Static file-system helpers: resolving app and shared storage directories (falling back from
 * external to internal storage), listing, looking up, printing and recursively deleting directory
 * contents, copying files and creating directories with a media-scanner notification, splitting
 * paths into name, suffix and folder, reading and writing whole text files, and summing and
 * formatting directory sizes. The only shared state is a Handler on the main looper, through which
 * mk2ndscanDir shows its failure toast. Path helpers work from the positions of File.separator and
 * "."; the text and URI helpers build on makeFileFixedPath, getFolderName and mk2ndscanDir.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evvemex.visualglow.callable.IDeleCallable;
import com.evvemex.visualglow.utils.log.LogUtils;
import com.zeus.core.logger.Logger;
import com.zeus.core.toast.ZeusToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;

public class FileHelper {

    /**
     * Unit selectors 0 to 3 for formatSize; getCacheSize passes SIZE_MB.
     */
    private static final int SIZE_B = 0x000;

    private static final int SIZE_KB = 0x001;

    private static final int SIZE_MB = 0x002;

    private static final int SIZE_GB = 0x003;

    /**
     * Bound to the main looper when the class loads, so runnables posted from any thread run on
     * the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static String getHairsExternalFilesDir(Context context) {
        // The folder is not created here, and its parent may be the internal files directory when
        // external storage is unavailable.
        return getExternalFilesDir(context).getAbsolutePath() + File.separator + "glow_hair";
    }

    public static String getPropertiesExternalFilesDir(Context context) {
        // Same base directory and fallback as getHairsExternalFilesDir; the folder is not created
        // here.
        return getExternalFilesDir(context).getAbsolutePath() + File.separator + "glow_properties";
    }

    /**
     * 得到cache目录
     *
     * @param context
     * @return
     */
    public static File getCacheDir(Context context) {
        // This and the next two getters only return the Context directory and log its path under
        // the tag "TAG".
        File cacheFile = context.getCacheDir();
        Log.d("TAG", "getCacheDir() : " + cacheFile.getAbsolutePath());
        return cacheFile;
    }


    public static File getFilesDir(Context context) {
        File filesDir = context.getFilesDir();
        Log.d("TAG", "getFilesDir() : " + filesDir.getAbsolutePath());
        return filesDir;
    }


    public static File getDir(Context context, String dirName) {
        // Context.getDir creates the directory if it is absent; MODE_PRIVATE keeps it app-private.
        File dir = context.getDir(dirName, Context.MODE_PRIVATE);
        Log.d("TAG", "getDir() : " + dir.getAbsolutePath());
        return dir;
    }

    /**
     * 得到外部存储的Cache目录路径
     * 这个目录可以在应用程序卸载后，一并被清除，不留垃圾
     * 当设备的外部存储（如SD卡）已经被移除，这个方法调用的结果将返回为null.
     *
     * @param context
     * @return
     */
    public static File getExternalCacheDir(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        // Only the log is skipped on null; the null itself is passed through to the caller.
        if (externalCacheDir != null) {
            Log.d("TAG", "getExternalCacheDir() : " + externalCacheDir.getAbsolutePath());
        }
        return externalCacheDir;
    }

    public static File getExternalFilesDir(Context context) {
        // A null type means the root of the app's external files directory; when that is
        // unavailable the internal files directory is used, so callers such as
        // getHairsExternalFilesDir never see null.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
            Logger.d("getFilesDir() : " + externalFilesDir.getAbsolutePath());
        } else {
            Log.d("TAG", "getExternalFilesDir() : " + externalFilesDir.getAbsolutePath());
        }
        return externalFilesDir;
    }

    public static File getExternalFilesDir(Context context, String type) {
        // The type, for example Environment.DIRECTORY_PICTURES, picks a subdirectory, but the
        // fallback returns the internal files root, not a matching subdirectory.
        File externalFilesDir = context.getExternalFilesDir(type);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
            Logger.d("getFilesDir() : " + externalFilesDir.getAbsolutePath());
        } else {
            Logger.d("getExternalFilesDir() : " + externalFilesDir.getAbsolutePath());
        }
        return externalFilesDir;
    }

    /**
     * 获取 Data目录
     *
     * @return
     */
    public static File getDataDirectory() {
        File dataDirectory = Environment.getDataDirectory();
        Log.d("TAG", "Environment.getDataDirectory() : " + dataDirectory.getAbsolutePath());
        return dataDirectory;
    }

    /**
     * 获取Download/cache目录
     *
     * @return
     */
    public static File getDownloadCacheDirectory() {
        File downloadCacheDirectory = Environment.getDownloadCacheDirectory();
        Log.d("TAG", "Environment.getDownloadCacheDirectory() : " + downloadCacheDirectory.getAbsolutePath());
        return downloadCacheDirectory;
    }

    /**
     * 获取外部存储器目录，就是SD卡的根目录
     *
     * @return
     */
    public static File getExternalStorageDirectory() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Log.d("TAG", "Environment.getExternalStorageDirectory() : " + externalStorageDirectory.getAbsolutePath());
        return externalStorageDirectory;
    }

    /**
     * 得到公共 图片 路径目录
     *
     * @return
     */
    public static File getExternalStoragePublicDirectory() {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Log.d("TAG", "Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : " + externalStoragePublicDirectory.getAbsolutePath());
        return externalStoragePublicDirectory;
    }

    /**
     * 获取Root目录
     *
     * @return
     */
    public static File getRootDirectory() {
        File rootDirectory = Environment.getRootDirectory();
        Log.d("TAG", "Environment.getRootDirectory()() : " + rootDirectory.getAbsolutePath());
        return rootDirectory;
    }

    /**
     * 检测当前sd卡是否存在
     *
     * @return
     */
    public static boolean sdCardIsMounted() {
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 打印出某一目录下的所有文件
     *
     * @param dir
     */
    public static void printDir(String dir) {
        File dirFile = new File(dir);
        if (dirFile != null && dirFile.exists()) {
            String[] list = dirFile.list();
            // File.list returns null when the path is not a directory or cannot be read.
            if (list == null) {
                return;
            }
            for (String fileName : list) {
                LogUtils.e("FileName: " + fileName);
            }
        }
    }

    /**
     * 获取当前文件夹下的所有文件名
     *
     * @param dir
     */
    public static String[] getFolderFileNames(String dir) {
        // Null is returned for an empty path, a missing path or a plain file; otherwise only bare
        // names of direct children are returned, not full paths.
        String[] list = null;
        if (!TextUtils.isEmpty(dir)) {
            File dirFile = new File(dir);
            if (dirFile != null && dirFile.exists() && dirFile.isDirectory()) {
                list = dirFile.list();
            }
        }
        return list;
    }

    /**
     * 由文件夹及文件全路径检测相应文件是否存在
     */
    public static boolean checkFileExistByPath(String dir, String fullPath) {
        boolean result = false;
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(fullPath)) {
            File dirFile = new File(dir);
            if (dirFile != null && dirFile.exists() && dirFile.isDirectory()) {
                for (File temp : dirFile.listFiles()) {
                    // Only direct children are checked, and paths are compared as exact strings,
                    // so "/a/b/c.txt" matches a child of "/a/b" but "/a/b/./c.txt" does not.
                    if (temp.getAbsolutePath().equals(fullPath)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 由文件夹及相应文件名检测相应文件是否存在
     */
    public static boolean checkFileExistByName(String dir, String fileName) {
        boolean result = false;
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(fileName)) {
            File dirFile = new File(dir);
            if (dirFile != null && dirFile.exists() && dirFile.isDirectory()) {
                String[] list = dirFile.list();
                for (String temp : list) {
                    // Exact, case-sensitive match against direct children only.
                    if (temp.equals(fileName)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 递归遍历打印一个文件目录下的所有文件
     *
     * @param dir
     */
    public static void travesalPrintDir(String dir) {
        File dirFile = new File(dir);
        if (dirFile != null) {
            // listFiles is null for a plain file, so nothing is printed; subdirectories are walked
            // depth-first, each printed before its contents.
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File temp : files) {
                    LogUtils.e("file: " + temp.getAbsolutePath());
                    if (temp.isDirectory()) {
                        travesalPrintDir(temp.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * 递归删除一个目录
     *
     * @param dir
     * @param delef true 删除目录本身 false 不删除目录本身
     */
    public static void travesalDelete(String dir, boolean delef) {
        File dirFile = new File(dir);
        if (dirFile.exists()) {
            // A plain file is deleted whatever delef says.
            if (dirFile.isFile()) {
                dirFile.delete();
            } else if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                if (files == null || files.length == 0) {
                    // An empty directory is deleted even when delef is false.
                    dirFile.delete();
                } else {
                    for (File temp : files) {
                        // Children are always deleted with true so nested folders go too; a
                        // directory can only be removed once empty, hence children first.
                        travesalDelete(temp.getAbsolutePath(), true);
                    }
                    // For example travesalDelete("/x/cache", false) empties cache but keeps the
                    // folder; delete results are not checked.
                    if (delef) {
                        dirFile.delete();
                    }
                }
            }
        }
    }

    /**
     * 拷贝文件并通知多媒体刷新
     *
     * @param fromPath
     * @param toPath
     */
    public static void copyFile(String fromPath, String toPath, Context context) {
        if (!TextUtils.isEmpty(fromPath) && !TextUtils.isEmpty(toPath)) {
            File fromFile = new File(fromPath);
            if (fromFile != null && fromFile.exists()) {
                try {
                    File toFile = new File(toPath);
                    if (!toFile.exists()) {
                        // createNewFile needs the parent directory to exist; otherwise the
                        // IOException is caught below and nothing is copied.
                        toFile.createNewFile();
                    }
                    // Copies in 1 KB chunks until read returns -1; FileOutputStream without append
                    // truncates an existing target, so it is overwritten.
                    byte[] bb = new byte[1024];
                    int len = -1;
                    FileInputStream fis = new FileInputStream(fromFile);
                    try {
                        FileOutputStream fos = new FileOutputStream(toFile);
                        try {
                            while ((len = fis.read(bb)) > 0) {
                                fos.write(bb, 0, len);
                            }
                            //多媒体刷新
                            MediaScannerConnection.scanFile(context, new String[]{toPath}, null, null);
                        } finally {
                            // The nested finally blocks close the output and then the input even
                            // when a read or write throws.
                            fos.close();
                        }
                    } finally {
                        fis.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据指定目录路径进行创建与多媒体刷新，有返回值
     *
     * @param dir
     * @param context
     */
    public static boolean mk2ndscanDir(String dir, final Context context) {
        boolean create = false;
        if (dir != null && !TextUtils.isEmpty(dir)) {
            File desDir = new File(dir);
            if (desDir != null) {
                // Only exists() is checked, so an existing path returns true even if it is a plain
                // file.
                if (!desDir.exists()) { //存在相同的文件夹，还创建它干嘛
                    // mkdirs also creates missing parent folders, and only a newly made directory
                    // is scanned.
                    if (desDir.mkdirs()) {
                        //多媒体刷新
                        MediaScannerConnection.scanFile(context, new String[]{dir}, null, null);
                        create = true;
                    } else {
                        // The toast is posted to the main-thread handler so this method may be
                        // called from a background thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ZeusToast.show("无法创建目录，请检查SD卡空间！");
                            }
                        });
                    }
                } else {
                    create = true;
                }
            }
        }
        return create;
    }

    /**
     * 根据指定目录路径进行创建与多媒体刷新，有返回值
     *
     * @param dir
     * @param context
     */
    public static boolean mk2ndscanDirCallback(String dir, final Context context, MediaScannerConnection.OnScanCompletedListener listener) {
        boolean create = false;
        if (dir != null && !TextUtils.isEmpty(dir)) {
            File desDir = new File(dir);
            if (desDir != null) {
                if (!desDir.exists()) {
                    // mkdir creates only the last level: "/a/b/c" fails when "/a/b" is missing.
                    // The listener is invoked only when a scan starts; an existing directory or a
                    // failure never calls it, and this toast is shown directly instead of through
                    // mHandler.
                    if (desDir.mkdir()) {
                        //多媒体刷新
                        MediaScannerConnection.scanFile(context, new String[]{dir}, null, listener);
                        create = true;
                    } else {
                        ZeusToast.show("无法创建目录，请检查SD卡空间！");
                    }
                } else {
                    create = true;
                }
            }
        }
        return create;
    }

    /**
     * 将路径转化成为UR的地址 可用于图片剪切时的输出地址(带文件名)
     *
     * @param dir      目录路径
     * @param fileName 文件名
     * @param context  上下文
     * @return
     */
    public static Uri path2Uri(String dir, String fileName, Context context) {
        Uri uri = null;
        if (dir != null && fileName != null) {
            mk2ndscanDir(dir, context);
            uri = Uri.fromFile(new File(dir, fileName));
        }
        return uri;
    }

    /**
     * 将路径转化成为URI的地址 可用于图片剪切时的输入地址(不带文件名)
     *
     * @param dir
     * @param context
     * @return
     */
    public static Uri path2Uri(String dir, Context context) {
        Uri uri = null;
        if (dir == null) {
            return null;
        }
        // Same as the two-argument form, but the URI points at the directory itself.
        mk2ndscanDir(dir, context);
        uri = Uri.fromFile(new File(dir));
        return uri;
    }

    /**
     * 根据文件路径返回文件全程,即xx.png
     */
    public static String getFileWholeName(String filePath) {
        String newPath = null;
        if (!TextUtils.isEmpty(filePath)) {
            // With no separator lastIndexOf gives -1, so the whole string is returned;
            // "/a/b/xx.png" gives "xx.png".
            newPath = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
        }
        return newPath;
    }

    /**
     * 根据文件路径返回文件名,即xx
     */
    public static String getFileName(String filePath) {
        String newPath = null;
        if (!TextUtils.isEmpty(filePath)) {
            // "/a/b/xx.png" gives "xx"; the path must contain a "." after its last separator, or
            // substring throws StringIndexOutOfBoundsException.
            newPath = filePath.substring(filePath.lastIndexOf(File.separator) + 1, filePath.lastIndexOf("."));
        }
        return newPath;
    }

    /**
     * 根据文件路径返回文件扩展名,即.png
     */
    public static String getFileSuffix(String filePath) {
        // "xx.png" gives ".png"; the path must be non-null and contain a ".", or substring throws.
        return filePath.substring(filePath.lastIndexOf("."));
    }

    /**
     * 根据文件路径返回文件夹名，即/qq_log
     */
    public static String getFolderName(String filePath) {
        // "/sdcard/qq_log/a.txt" gives "/sdcard/qq_log"; a path without a separator makes
        // substring throw.
        return filePath.substring(0, filePath.lastIndexOf(File.separator));
    }

    /**
     * 删除一个文件
     *
     * @param path       文件路径
     * @param delecalble 删除回调
     */
    public static void deleteFile(String path, IDeleCallable delecalble) {
        if (path != null) {
            File file = new File(path);
            if (file != null) {
                // The callback receives File.delete's result, false for a missing file, and must
                // be non-null.
                delecalble.deleteCallable(file.delete());
            }
        }
    }

    /**
     * 删除一个文件并返回成功或者失败
     *
     * @param filePath 文件路径
     * @return 是否删除标志
     */
    public static boolean deleteFile(String filePath) {
        boolean flag = false;
        if (TextUtils.isEmpty(filePath)) {
            return flag;
        }
        File file = new File(filePath);
        // A missing file returns false without attempting deletion.
        if (file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * 组合一个精确定位到文件的全路径
     *
     * @param path     目录路径
     * @param fileName 文件具件体名
     * @return 文件路径
     */
    public static String makeFileFixedPath(String path, String fileName) {
        String newPath = null;
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName)) {
            // "/sdcard/x" and "a.txt" give "/sdcard/x/a.txt"; null results when either part is
            // empty.
            newPath = path + File.separator + fileName;
        }
        return newPath;
    }

    /**
     * 获得文件路径
     */
    public static String getFilePath(String fixedPath) {
        String newPath = null;
        if (!TextUtils.isEmpty(fixedPath)) {
            // Like getFolderName but returns null for empty input; a non-empty path still needs a
            // separator.
            newPath = fixedPath.substring(0, fixedPath.lastIndexOf(File.separator));
        }
        return newPath;
    }

    /**
     * 读取txt文件内容
     *
     * @param path     文件路径
     * @param fileName 文件名
     */
    public static String readTxt(String path, String fileName) {
        String fixedPath = makeFileFixedPath(path, fileName);
        String content = null;
        // Null means the folder or file is missing; an I/O error after this check yields whatever
        // was read, possibly "".
        if (!TextUtils.isEmpty(fixedPath)
                && new File(path).exists()
                && new File(fixedPath).exists()) {
            StringBuilder builder = new StringBuilder();
            try {
                InputStream ins = new FileInputStream(fixedPath);
                if (ins != null) {
                    try {
                        InputStreamReader insReader = new InputStreamReader(ins);
                        BufferedReader bufReader = new BufferedReader(insReader);
                        String line = "";
                        // readLine strips line terminators and lines are joined with nothing
                        // between them, so a file holding "a", newline, "b" reads back as "ab";
                        // the reader uses the platform default charset.
                        while ((line = bufReader.readLine()) != null) {
                            builder.append(line);
                        }
                    } finally {
                        ins.close();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            content = builder.toString();
        }
        return content;
    }

    /**
     * 读取txt文件内容
     *
     * @param filePath 文件路径
     */
    public static String readTxt(String filePath) {
        String content = null;
        // getFolderName runs on any non-empty path, so filePath must contain a separator or this
        // check throws.
        if (!TextUtils.isEmpty(filePath)
                && new File(getFolderName(filePath)).exists()
                && new File(filePath).exists()) {
            StringBuilder builder = new StringBuilder();
            try {
                InputStream ins = new FileInputStream(filePath);
                if (ins != null) {
                    try {
                        InputStreamReader insReader = new InputStreamReader(ins);
                        BufferedReader bufReader = new BufferedReader(insReader);
                        String line = "";
                        while ((line = bufReader.readLine()) != null) {
                            builder.append(line);
                        }
                    } finally {
                        ins.close();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            content = builder.toString();
        }
        return content;
    }

    /**
     * 写入文本文件
     *
     * @param content  内容
     * @param path     文件路径
     * @param fileName 文件名
     */
    public static void writeTxt(String content, String path, String fileName) {
        String fixedPath = makeFileFixedPath(path, fileName);
        if (!TextUtils.isEmpty(fixedPath)) {
            File fpath = new File(path);
            if (!fpath.exists()) {
                // mkdir creates only the last level; if the parent is missing, the later open
                // fails and is caught, so nothing is written.
                fpath.mkdir();
            }
            File ffile = new File(fixedPath);
            if (!ffile.exists()) {
                try {
                    ffile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // FileOutputStream truncates existing content, so the file is replaced, not
                // appended to.
                OutputStream outs = new FileOutputStream(ffile);
                OutputStreamWriter wo = new OutputStreamWriter(outs);
                try {
                    // Written in the platform default charset; a null content throws
                    // NullPointerException, which is not caught here, though the finally still
                    // closes the writer.
                    wo.write(content);
                } finally {
                    wo.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入文本文件
     *
     * @param content  内容
     * @param fixedPath     文件路径
     */
    public static void writeTxt(String content, String fixedPath) {
        if (!TextUtils.isEmpty(fixedPath)) {
            // The folder comes from getFolderName, so fixedPath must contain a separator.
            File fpath = new File(getFolderName(fixedPath));
            if (!fpath.exists()) {
                fpath.mkdir();
            }
            File ffile = new File(fixedPath);
            if (!ffile.exists()) {
                try {
                    ffile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                OutputStream outs = new FileOutputStream(ffile);
                OutputStreamWriter wo = new OutputStreamWriter(outs);
                try {
                    wo.write(content);
                } finally {
                    wo.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String formatSize(int totalSize, int unit) {
        String strTotalSize = null, strUnit = null;
        // Always two decimals: 1 byte formats as "1.00".
        DecimalFormat df = new DecimalFormat("0.00");
        double totalTmpSize = 0;
        switch (unit) {
            case SIZE_B:
                strUnit = "B";
                // Bytes are formatted unscaled: 512 gives "512.00B".
                strTotalSize = df.format(totalSize);
                break;
            case SIZE_KB:
                strUnit = "K";
                // 1536 bytes give 1.5, formatted "1.50K".
                totalTmpSize = ((double) totalSize / 1024D);
                strTotalSize = df.format(totalTmpSize);
                break;
            case SIZE_MB:
                strUnit = "M";
                // The first division is on ints, dropping any remainder under 1024 bytes:
                // 1,572,864 bytes give 1536, then 1.5, "1.50M".
                totalTmpSize = totalSize / 1024 / 1024D;
                strTotalSize = df.format(totalTmpSize);
                break;
            case SIZE_GB:
                strUnit = "G";
                // With int input the largest possible total, 2,147,483,647 bytes, gives "2.00G".
                totalTmpSize = totalSize / 1024 / 1024 / 1024D;
                strTotalSize = df.format(totalTmpSize);
                break;
        }
        // An unknown unit leaves both parts null, so "nullnull" is returned.
        return strTotalSize + strUnit;
    }

    /**
     * 计算指定要文件夹大小
     *
     * @param dirs
     * @return 目录大小
     */
    public static int calculateDirSize(String... dirs) {
        // Sums into an int, so totals above 2,147,483,647 bytes wrap to negative values.
        int totalSize = 0;
        if (dirs != null) {
            for (String str : dirs) {
                if (!TextUtils.isEmpty(str)) {
                    File file = new File(str);
                    if (file.exists()) {
                        if (file.isDirectory()) {
                            totalSize += traversalCalculateDirSize(file);
                        } else {
                            try {
                                FileInputStream fis = new FileInputStream(file);
                                try {
                                    // available() is taken as the file's size; a file that cannot
                                    // be opened or read is printed and skipped.
                                    totalSize += fis.available();
                                } finally {
                                    fis.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    /**
     * 递归计算文件夹所占内存空间大小
     *
     * @param dir
     * @return
     */
    public static int traversalCalculateDirSize(File dir) {
        int totalSize = 0;
        // listFiles returns null unless dir is a readable directory, so callers must pass one;
        // calculateDirSize passes only existing directories.
        File[] files = dir.listFiles();
        if (files.length != 0) {
            for (File temp : files) {
                if (temp.isDirectory()) totalSize += traversalCalculateDirSize(temp);
                else {
                    try {
                        FileInputStream fis = new FileInputStream(temp);
                        try {
                            totalSize += fis.available();
                        } finally {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return totalSize;
    }

    /**
     * 得到缓存大小
     *
     * @param dir
     * @return
     */
    public static String getCacheSize(String... dir) {
        // Always reported in megabytes: 5,242,880 bytes give "5.00M"; a null argument array gives
        // "0.00M".
        return formatSize(calculateDirSize(dir), SIZE_MB);
    }
}
