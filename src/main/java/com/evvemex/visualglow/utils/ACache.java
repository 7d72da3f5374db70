/*
 * Keeps a small file cache in a folder under the app cache directory, with one file per key named
 * by the key's hex MD5. Bitmaps (as PNG) and Serializable objects are first turned into bytes and
 * go through the byte-array put, which writes a temporary file and renames it into place. Readers
 * find the file through file(key) and return null on a missing file or any read error. The single
 * instance is created on the first get call and bound to the application context, so later
 * contexts don't change the folder.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 简单的磁盘缓存：每个key一个文件，放在应用缓存目录的ACache文件夹下。
 * 读取不到（没有缓存或读失败）时返回null。
 */
public class ACache {

    private static ACache sInstance;
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        // The mkdirs result is not checked; if the folder cannot be made, later writes hit the
        // IOException branch and leave no file.
        mDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            // Using the application context keeps the singleton from holding on to an Activity.
            sInstance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return sInstance;
    }

    /**
     * key对应的缓存文件，未缓存时为null
     */
    public File file(String key) {
        File f = newFile(key);
        return f.exists() ? f : null;
    }

    /**
     * 先写临时文件再改名，读取方不会读到写了一半的文件
     */
    public void put(String key, byte[] value) {
        File f = newFile(key);
        File tmp = new File(f.getPath() + ".tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(value);
            out.close();
            // Nulling the stream after a successful close stops the finally block from closing it
            // a second time.
            out = null;
            // If the rename fails, the temp file is removed and the existing file for the key is
            // left as it was.
            if (!tmp.renameTo(f)) {
                tmp.delete();
            }
        } catch (IOException e) {
            tmp.delete();
        } finally {
            close(out);
        }
    }

    public byte[] getAsBinary(String key) {
        File f = file(key);
        if (f == null) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            // The file length only sizes the first buffer; the loop reads until end of stream, so
            // the whole file is returned.
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 以PNG保存
     */
    public void put(String key, Bitmap value) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, bos);
        put(key, bos.toByteArray());
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 以Java序列化保存
     */
    public void put(String key, Serializable value) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.flush();
            // The bytes are stored only after the object stream is flushed, so they hold the full
            // serialized object; a serialization failure stores nothing.
            put(key, bos.toByteArray());
        } catch (IOException ignored) {
        } finally {
            close(oos);
        }
    }

    public Object getAsObject(String key) {
        File f = file(key);
        if (f == null) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(f);
            in = new ObjectInputStream(fin);
            // Returns a plain Object for the caller to cast; a class that cannot be found or read
            // back yields null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        } finally {
            close(in);
            close(fin);
        }
    }

    private File newFile(String key) {
        return new File(mDir, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // BigInteger with signum 1 treats the digest as positive, and %032x pads with leading
            // zeros so every name is 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            // The fallback name is the key's decimal hashCode, so in that case two keys can share
            // a file.
            return String.valueOf(key.hashCode());
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
