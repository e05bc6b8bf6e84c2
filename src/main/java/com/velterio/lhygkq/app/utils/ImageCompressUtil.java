/*
 * Shrinks images in two stages. First an integer inSampleSize, chosen from the image bounds (width
 * limited to 480 for landscape, height to 800 for portrait), reduces the pixel dimensions. Then
 * JPEG quality drops in steps of 10 until the encoded data is about 100 KB or less. getFile writes
 * the result into the app cache directory and returns that File, while getImage returns it as a
 * decoded Bitmap.
 */
package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressUtil {

  public static void compressBmpToFile(Bitmap bmp, File file) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    int options = 90;
    // 将压缩信息存放到ByteArrayOutputStream中
    bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
    // 如果大小大于100kb,降低压缩质量
    while (output.toByteArray().length / 1024 > 100 && options > 0) {
      // 重置output
      output.reset();
      // Starting at 90, quality goes 80, 70 and so on down to 0; integer division means the loop
      // stops once the data is under 103424 bytes, and at quality 0 it stops even if the data is
      // still larger.
      options -= 10;
      bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
    }

    try {
      // Write errors are printed and swallowed, so the target file may be missing or incomplete
      // when the method returns.
      FileOutputStream fos = new FileOutputStream(file);
      // 将压缩好的图片写入到本地文件
      try {
        fos.write(output.toByteArray());
        fos.flush();
      } finally {
        fos.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static File getFile(Context context, String imagePath) {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inJustDecodeBounds = true;
    Bitmap bmp = BitmapFactory.decodeFile(imagePath, opts);

    int outWidth = opts.outWidth;
    int outHeight = opts.outHeight;
    int maxSize = 0;
    // 缩放比,由于是固定比例缩放,只用高或者宽其中一个数据进行计算即可
    int scale = 1;
    // For example, 1920x1080 gives 1920/480 = 4, while 1000x1500 gives 1 because 1500/800
    // truncates; square images match neither branch and keep scale 1, and the decoder rounds
    // inSampleSize down to a power of two, so 3 acts as 2.
    if (outWidth > outHeight && outWidth > 480f) {
      maxSize = (int) (opts.outWidth / 480f);
    } else if (outWidth < outHeight && outHeight > 800f) {
      maxSize = (int) (opts.outHeight / 800f);
    }
    scale = maxSize > 0 ? maxSize : 1;

    opts.inSampleSize = scale;
    // inJustDecodeBounds设为false表示把图片读进内存中
    opts.inJustDecodeBounds = false;
    // 利用计算的比例值获取压缩后的图片对象
    bmp = BitmapFactory.decodeFile(imagePath, opts);
    File cacheDir = context.getCacheDir();
    // The substring keeps the leading separator, so /sdcard/x/a.jpg maps to cacheDir/a.jpg and
    // overwrites any earlier file with that name; a path with no separator makes substring(-1)
    // throw.
    File file = new File(cacheDir, imagePath.substring(imagePath.lastIndexOf(File.separator)));
    compressBmpToFile(bmp, file);
    return file;
  }


  //压缩图片质量,直到不大于100kb
  public static Bitmap compressImage(Bitmap image) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
    int options = 100;
    while (baos.toByteArray().length / 1024 > 100 && options > 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
      baos.reset();//重置baos即清空baos
      options -= 10;//每次都减少10
      image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
    }
    ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
    // Decoding the JPEG bytes again gives a bitmap of the same pixel size; only the quality loss
    // carries over.
    Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    return bitmap;
  }

  //图片按比例大小压缩方法
  public static Bitmap getImage(String srcPath) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;//只读边,不读内容
    Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);

    int outWidth = options.outWidth;
    int outHeight = options.outHeight;
    int maxSize = 0;
    // 缩放比,由于是固定比例缩放,只用高或者宽其中一个数据进行计算即可
    int scale = 1;
    if (outWidth > outHeight && outWidth > 480f) {
      maxSize = (int) (options.outWidth / 480f);
    } else if (outWidth < outHeight && outHeight > 800f) {
      maxSize = (int) (options.outHeight / 800f);
    }
    scale = maxSize > 0 ? maxSize : 1;
    options.inSampleSize = scale<=0?1:scale;//设置采样率
    options.inPurgeable = true;
    options.inJustDecodeBounds = false;
    bitmap = BitmapFactory.decodeFile(srcPath, options);
    return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
  }
}
