/*
 * Static helpers for ad and channel setup. They compute MD5 digests of files and assets as
 * lower-case hex, copy an asset to a path once, and read a text asset or manifest meta-data. They
 * also cache the channel and ad-type values in private preferences and convert pixels to dp. Each
 * hex method pairs a byte-array digest method with byte2hex. The channel and ad-type readers check
 * a preference file first, fall back to manifest meta-data, and write a found value back so later
 * calls use the cache.
 */
package com.telrazo.bookshelf.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;

public class ADUtils {

    public static String getFileHexMD5(String path) {
        byte[] bytes = getFileMD5(path);
        // An empty string means no digest, which happens when the file does not exist or reading
        // it throws.
        String md5 = "";
        if (bytes != null)
            md5 = byte2hex(bytes);
        return md5;
    }

    public static byte[] getAssetFileMD5(Context context, String assetFileName) {
        try {
            AssetManager assetManager = context.getAssets();
            MessageDigest md = MessageDigest.getInstance("MD5");
            try (InputStream fis = assetManager.open(assetFileName)) {
                // The asset is hashed in 1 MiB chunks, so it is never loaded whole; the loop ends
                // at the -1 end-of-stream marker.
                byte[] buffer = new byte[1024 * 1024];
                int numRead = 0;
                while ((numRead = fis.read(buffer)) != -1) {
                    md.update(buffer, 0, numRead);
                }
            }
            return md.digest();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an asset name that cannot be opened, yields null instead of
            // an exception.
            return null;
        }
    }

    public static byte[] getFileMD5(String file) {
        try {
            File f = new File(file);
            // A missing file returns null before any digest work; other read errors are caught
            // below and also return null.
            if (!f.exists()) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("MD5");
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[1024 * 1024];
                int length = 0;
                // FileInputStream returns 0 only for a zero-length buffer, so with this 1 MiB
                // buffer the > 0 test ends the loop at end of file.
                while ((length = fis.read(buffer)) > 0) {
                    md.update(buffer, 0, length);
                }
            }
            return md.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAssetFileHexMD5(Context context, String assetFileName) {
        byte[] bytes = getAssetFileMD5(context, assetFileName);
        String md5 = "";
        if (bytes != null)
            md5 = byte2hex(bytes);
        return md5;
    }

    public static String byte2hex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        int len = buffer.length;
        for (int i = 0; i < len; i++) {
            // Each byte becomes two lower-case hex digits, so a 16-byte MD5 gives 32 characters;
            // byte -1 becomes "ff".
            sb.append(String.format("%02x", buffer[i]));
        }
        return sb.toString();
    }

    public static boolean copyFileFromAsset(Context context, String assetFileName, String targetPath) {
        if (TextUtils.isEmpty(assetFileName))
            return false;
        if (TextUtils.isEmpty(targetPath))
            return false;
        File targetFile = new File(targetPath);
        // An existing target is never overwritten, so false means either that the file was already
        // there or that the copy failed.
        if (targetFile.exists()) {
            return false;
        }
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        FileOutputStream out = null;
        try
        {
            in = assetManager.open(assetFileName);
            out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            // Returns true only after every chunk is written and flushed; the finally block still
            // closes both streams.
            return true;
        }
        catch(IOException e)
        {
            e.printStackTrace();
            // A partial copy is removed, so the next call copies again.
            targetFile.delete();
        }
        finally
        {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // A close failure is only logged and does not change the value already being
                // returned.
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getMetaData(Context context, String metaDataName) {
        if(context == null)
            return null;
        String metaData = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    Object value = appInfo.metaData.get(metaDataName);
                    if (value != null) {
                        // Concatenating with "" turns any meta-data type into a String; an integer
                        // 123 becomes "123".
                        metaData = "" + value;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(metaData)) {
            // For a non-null context, a missing package, a missing key and an empty value all come
            // back as "Unknown", never null.
            metaData = "Unknown";
        }

        return metaData;
    }

    public  static String getAPKChannel(Context context) {
        return getMetaData(context,"UMENG_CHANNEL");
    }

    // 保存apk第一次安装来源的渠道信息
    public static String getAPKFirstChannel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("channel", Context.MODE_PRIVATE);
        // The first non-empty channel found is stored and returned on every later call, even if
        // the manifest value later changes.
        String channel = preferences.getString("channel", "");
        if(TextUtils.isEmpty(channel)) {
            channel = getAPKChannel(context);
            // getAPKChannel returns "Unknown" rather than an empty string when the key is absent,
            // so that placeholder is cached here too.
            if(!TextUtils.isEmpty(channel)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("channel", channel);
                editor.apply();
            }
        }
        return  channel;
    }

    public static String getAPKADType(Context context) {
        // "common" is returned when neither the cache nor the AD_TYPE meta-data gives a value.
        // Only a value read from the meta-data is cached.
        String adType = "common";
        try {
            //读取本地缓存
            SharedPreferences preferences = context.getSharedPreferences("adtype", Context.MODE_PRIVATE);
            String adtype = preferences.getString("adtype", "");
            if(!TextUtils.isEmpty(adtype)) {
                adType = adtype;
            } else {
                // 读取Manifest中的广告类型
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    ApplicationInfo appInfo = pm.getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo.metaData != null) {
                        Object value = appInfo.metaData.get("AD_TYPE");
                        if(value != null) {
                            adType = String.valueOf(value);

                            //写入本地缓存
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("adtype", adType);
                            editor.apply();
                        }
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is only logged, and the default value is returned.
            e.printStackTrace();
        }
        return adType;
    }

    public static String readTxtFileFromAsset(Context context, String assetsFileName)
    {
        if(TextUtils.isEmpty(assetsFileName)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        InputStreamReader isr = null;
        InputStream is = null;
        try
        {
            is = assetManager.open(assetsFileName);
            // The reader decodes with the platform default charset.
            isr = new InputStreamReader(is);
            bf = new BufferedReader(isr);
            String content = "";
            while ((content = bf.readLine()) != null)
            {
                // readLine drops line endings and this appends "\n" after every line, so "a\r\nb"
                // becomes "a\nb\n".
                stringBuilder.append(content + "\n");
            }
            return stringBuilder.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (bf != null)
                {
                    bf.close();
                }
                if (isr != null)
                {
                    isr.close();
                }
                if (is != null)
                {
                    is.close();
                }
            }catch(IOException e)
            {
                e.printStackTrace();
            }
        }
        // Returns null for an empty name or when opening or reading fails; an empty asset returns
        // "".
        return null;
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole dp: 300 px at
        // density 2.0 gives 150.5, cast to 150, and 301 px gives 151.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getScreenWidthDp(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Unlike px2dip, this returns a float and divides by 1 when density is not positive. It
        // still adds 0.5 without truncating, so 1080 px at density 2.75 gives about 393.2.
        return context.getResources().getDisplayMetrics().widthPixels / (scale <= 0 ? 1 : scale) + 0.5f;
    }

    //获取屏幕高度，单位dp
    public static float getScreenHeightDp(Context context){
        // The height goes through px2dip's int rounding before being widened to float, so unlike
        // the width it never has a fractional part.
        return px2dip(context, context.getResources().getDisplayMetrics().heightPixels);
    }


    public static boolean crash() {
        String text = null;
        if(text.equals("")) {
            return true;
        }

        return false;
    }
}
