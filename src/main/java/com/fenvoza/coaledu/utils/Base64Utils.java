/*
 * Turns pictures into Base64 text and decodes large image files at a reduced size. bitmapToBase64
 * re-encodes a Bitmap as JPEG, while imageToBase64 copies a file's bytes unchanged, so its text
 * keeps the file's own format. decodeBitmapFromFilePath runs two BitmapFactory passes around
 * caculateSampleSize, which PictureUtils also uses for its copies.
 */
package com.fenvoza.coaledu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片与 Base64 互转（上传头像、证件照、学习抓拍）
 */
public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * The bitmap as JPEG (quality 80), Base64 without line breaks; null gives "".
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG drops any alpha channel, so transparent parts come out filled in.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file's bytes as they are, Base64 without line breaks; "" when it can't be read.
     */
    public static String imageToBase64(String path) {
        // A missing path, a folder or a path that doesn't exist gives "" without opening anything.
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        // try-with-resources closes the stream on both the normal and the IOException path.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decodes the file scaled down by a power of two so it stays near reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmapFromFilePath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; no pixels are allocated and decodeFile
        // returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = caculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // The second pass decodes at 1/inSampleSize of each side, and gives null if the file can't
        // be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 计算压缩比：最大的 2 的幂，使缩小后的宽高仍不小于要求的宽高
     */
    public static int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // Example: a 4000x3000 image with a 1000x1000 request halves to 2000 and 1500. Size 1
        // passes both checks and becomes 2, then 1000 passes and 750 fails, so 2 is returned
        // (2000x1500). If only one side exceeds the request, for example 3000x500, the loop never
        // runs and 1 is returned.
        if (width > reqWidth || height > reqHeight) {
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            while (halfWidth / sampleSize >= reqWidth && halfHeight / sampleSize >= reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }
}
