/*
 * Reads an image from a content Uri at reduced size and turns a Bitmap into a Base64 JPEG string
 * of about 500 KB or less. decodeSampledBitmap opens the stream twice: first to read only the
 * dimensions, then to decode with a sample size chosen from them. bitmapToBase64 re-encodes at
 * falling JPEG quality until the output fits or the quality floor is reached.
 */
package com.fensazo.dubtts.feed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 根据Uri缩放图片工具类。外部调用入口为<code>decodeSampledBitmap(Activity activity,Uri photoUri)</code>
 *
 */
public class ImageUtils {

    /**
     * 根据Uri缩小图片，返回缩小后的Bitmap实例。
     *
     * @param activity :activity
     * @param photoUri :photoUri
     * @return Bitmap
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static Bitmap decodeSampledBitmap(Activity activity, Uri photoUri) throws FileNotFoundException, IOException {
        InputStream inputStream = activity.getContentResolver().openInputStream(photoUri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // This pass returns no bitmap and only fills outWidth and outHeight; it uses up the
        // stream, so a new one is opened for the real decode.
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(inputStream, null, onlyBoundsOptions);
        inputStream.close();

        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // Dimensions of -1 mean the data could not be read as an image, so null is returned before
        // a second pass.
        if ((originalWidth == -1) || (originalHeight == -1)) {
            return null;
        }

        int hh = 1920;//这里设置高度为1920
        int ww = 1080;//这里设置宽度为1080
        //缩放比
        int be = 1;
        // Example: 4000x3000 landscape gives 4000/1080 = 3.7, truncated to 3; 3000x4000 portrait
        // gives 4000/1920 = 2.08, so 2. A square image matches neither branch and keeps 1.
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes like 2.
        if (originalWidth > originalHeight && originalWidth > ww) {
            be = (int) (originalWidth / (float) ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
            be = (int) (originalHeight / (float) hh);
        }
        if (be <= 0) {
            be = 1;
        }

        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        inputStream = activity.getContentResolver().openInputStream(photoUri);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
        inputStream.close();

        return bitmap;
    }


    //把图片转成Base64字符串

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = "";
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // This first pass at quality 100 only measures the size for the loop test.
                bitmap.compress(format, 100, baos);

                int options = 100;
                // The test uses whole kilobytes, so the loop runs only from 501*1024 bytes up. It
                // re-encodes at 100, 95 and so on down to 5, then stops after the quality-5 pass
                // even if the result is still larger.
                while (baos.toByteArray().length / 1024 > 500) {
                    baos.reset();// 重置baos即清空baos
                    bitmap.compress(format, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                    if (options > 5) {
                        options -= 5;// 每次都减少5
                    } else {
                        break;
                    }
                }

                byte[] bytes = baos.toByteArray();
                // Android's Base64.DEFAULT adds line breaks to the output.
                result = Base64.encodeToString(bytes, Base64.DEFAULT);

                baos.flush();
                baos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The result stays the empty string for a null bitmap or an IOException.
        return result;
    }
}
