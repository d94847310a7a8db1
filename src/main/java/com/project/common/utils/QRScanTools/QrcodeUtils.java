package com.project.common.utils.QRScanTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code pictures of share links.
 */
public class QrcodeUtils {

    /**
     * A square QR code of the text, size pixels wide; null when the text can't be encoded.
     */
    public static Bitmap createQRCode(String content, int size) {
        return generateBitmap(content, size, size, false);
    }

    /**
     * A QR code of the text; withMargin keeps the quiet zone round it.
     */
    public static Bitmap generateBitmap(String content, int width, int height, boolean withMargin) {
        if (content == null || content.isEmpty()) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, withMargin ? 1 : 0);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * As generateBitmap, with the logo drawn in the middle (a fifth of the width).
     */
    public static Bitmap generateBitmap(String content, int width, int height, boolean withMargin, Bitmap logo) {
        Bitmap qr = generateBitmap(content, width, height, withMargin);
        if (qr == null || logo == null) return qr;
        Bitmap out = qr.copy(Bitmap.Config.ARGB_8888, true);
        int side = width / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, side, side * logo.getHeight() / Math.max(1, logo.getWidth()), true);
        new Canvas(out).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        return out;
    }
}
