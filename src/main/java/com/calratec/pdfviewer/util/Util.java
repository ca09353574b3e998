/*
 * Small Android helpers. One converts an OpenCV Mat to a Bitmap through javacv frame converters.
 * Another scales a dp value to pixels for the current display, and a third reads a whole stream
 * into a byte array.
 */
package com.calratec.pdfviewer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.OpenCVFrameConverter;
import org.bytedeco.opencv.opencv_core.Mat;

public class Util {
    
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * Converts in two steps, Mat to Frame and then Frame to Bitmap. New converters are created on
     * every call.
     */
    public static Bitmap convertMat2Bitmap(Mat mat) {
        AndroidFrameConverter converter = new AndroidFrameConverter();
        OpenCVFrameConverter.ToMat converterToMat = new OpenCVFrameConverter.ToMat();
        Frame frame = converterToMat.convert(mat);
        return converter.convert(frame);
    }

    /**
     * Treats the argument as a dp value and returns pixels for this display, with the fraction
     * dropped by the int cast. Example: 10 at density 2.0 gives 20.
     */
    public static int getDP(Context context, int px) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, context.getResources().getDisplayMetrics());
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, and writes only the n bytes
     * actually read each time. The stream is not closed here, so the caller still owns it.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }
}
