/*
 * Keeps one text file, given as a directory and a file name, together with a cached copy of its
 * content. init makes sure the directory and the file exist and then reads the file. readTxt and
 * writeTxt go through FileHelper and keep the cache in step, and getContent returns only the
 * cached text.
 */
package com.evvemex.visualglow.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/******************************************************************************
*
* Description: operates a *.txt file
*
*****************************************************************************/
public class TxtManager {

    /**
     * mContent is null until init, readTxt or writeTxt has run, so getContent returns null if
     * called before any of them.
     */
    private String mFileName, mPath, mContent;

    /******************************************************************************
     *
     *  功能:根据路径新建一个TxtManager
     *
     *  参数: path 路径(不带文件名)，比如/sdcard/sdcard/VisualGlow/Config
     *       filename 文件名，比如ibeauty_engine_version.txt
     *
     *  返回: void
     *
     ******************************************************************************/
    public TxtManager(String path, String filename){
       // Only stores the two values; nothing is created or read until init or readTxt runs.
       mFileName = filename;
        mPath    = path;
    }

    /******************************************************************************
     *
     *  功能:获取文件名
     *
     *  参数: void
     *
     *  返回: mFileName
     *
     ******************************************************************************/
    public String getFileName() {
        return mFileName;
    }

    /******************************************************************************
     *
     *  功能:获取路径
     *
     *  参数: void
     *
     *  返回: mPath
     *
     ******************************************************************************/
    public String getPath() {
        return mPath;
    }

    /******************************************************************************
     *
     *  功能:获取文件内容
     *
     *  参数: void
     *
     *  返回: mContent
     *
     ******************************************************************************/
    public String getContent() {
        return mContent;
    }

   /******************************************************************************
    *
    *  功能:文件初始化
    *
    *  参数: void
    *
    *  返回: void
    *
    ******************************************************************************/
    public void init() {
        //如果没有目录，新建一个
        if (!TextUtils.isEmpty(mPath)) {
            // mkdirs also creates any missing parent directories.
            File path = new File(mPath);
            if (!path.exists()) {
                path.mkdirs();
            }
        }

        //如果没有文本文件，新建一个
        if (!TextUtils.isEmpty(mFileName)) {
            File file = new File(mPath + File.separator + mFileName);
            if (!file.exists()) {
                // A failed createNewFile is only printed, and init still goes on to read the file.
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //读取文件内容
        mContent = FileHelper.readTxt(mPath, mFileName);
    }

    /******************************************************************************
     *
     *  功能:读取文件内容
     *
     *  参数: void
     *
     *  返回: mContent
     *
     ******************************************************************************/
    public String readTxt() {
        // Reads the file again on each call and replaces the cache, so changes made by other
        // writers show up here, but not in getContent until this runs.
        mContent = FileHelper.readTxt(mPath, mFileName);
        return mContent;
    }

    /******************************************************************************
     *
     *  功能:写入文件内容
     *
     *  参数: content 写入的内容
     *
     *  返回: void
     *
     ******************************************************************************/
    public void writeTxt(String content) {
        // The cache is set before FileHelper.writeTxt runs, so getContent returns the new text
        // whatever the write does.
        mContent = content;
        FileHelper.writeTxt(mContent, mPath, mFileName);
    }
}
