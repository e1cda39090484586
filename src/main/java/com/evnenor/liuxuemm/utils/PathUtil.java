/*
 * A lazily created singleton that builds the app's root directory path and three image folder
 * paths beneath it, caching each string. getRootpath fixes root on its first call, using external
 * storage when mounted and the app cache directory otherwise, and appends Config.ROOTPATH. Each
 * image getter appends a fixed folder name to that root and creates the folder if it is missing on
 * every call. The Context matters only on the call that first builds a path; later calls return
 * the cached strings.
 */
package com.evnenor.liuxuemm.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.evnenor.liuxuemm.appBase.Config;

import java.io.File;

public class PathUtil {
    private static PathUtil mPathUtil;
    private String root;

    private String mDownloadImagePath;
    private String mUploadImagePath;
    private String mSaveImagePath;

    public static PathUtil get(){
        if(mPathUtil==null){
            mPathUtil = new PathUtil();
        }
        return mPathUtil;
    }

    /**
     * Uses external storage when mounted, otherwise the app cache directory.
     */
    private void initRootPath(Context context){
        String sdpath = null;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            sdpath = Environment.getExternalStorageDirectory().getPath();
        }

        if(TextUtils.isEmpty(sdpath)){
            // Folder names are appended to root with no separator, so Config.ROOTPATH must end
            // with one for download, upload and saveImage to be subfolders.
            root = context.getCacheDir().getPath() + Config.ROOTPATH;
        }else{
            root = sdpath + Config.ROOTPATH;
        }

        DLog.d(getClass().getSimpleName(),"the path of app:"+root);
    }

    /**
     * 目录检查
     */
    private void checkFolder(String path){
        File f = new File(path);
        if(!f.exists()){
            // mkdirs also creates any missing parent folders along the path.
            f.mkdirs();
        }
    }

    public String getRootpath(Context context){
        // Once set, root is not recomputed, even if storage is later mounted or unmounted.
        if (root == null) {
            initRootPath(context);
        }
        return root;
    }

    public String getDownloadImagePath(Context context){
        if(TextUtils.isEmpty(mDownloadImagePath)){
            mDownloadImagePath = getRootpath(context) + "download";
        }
        checkFolder(mDownloadImagePath);
        DLog.d(getClass().getSimpleName(), mDownloadImagePath);
        return mDownloadImagePath;
    }

    public String getUploadImagePath(Context context){
        if(TextUtils.isEmpty(mUploadImagePath)){
            mUploadImagePath = getRootpath(context) + "upload";
        }
        DLog.d(getClass().getSimpleName(), mUploadImagePath);
        checkFolder(mUploadImagePath);
        return mUploadImagePath;
    }

    public String getSaveImagePath(Context context){
        if(TextUtils.isEmpty(mSaveImagePath)){
            mSaveImagePath = getRootpath(context) + "saveImage";
        }
        // Unlike the download and upload getters, this one writes no debug log line.
        checkFolder(mSaveImagePath);
        return mSaveImagePath;
    }
}
