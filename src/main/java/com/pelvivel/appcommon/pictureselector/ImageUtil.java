/*
 * Draws a logo bitmap over a copy of a source bitmap, placed either at a dp offset from the
 * top-left corner or inset from the right edge. Both public methods convert their dp offsets to
 * pixels and pass absolute pixel coordinates to one private routine, which paints the source and
 * then the logo onto a new ARGB_8888 bitmap of the source's size.
 */
package com.pelvivel.appcommon.pictureselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.luck.picture.lib.utils.DensityUtil;

public class ImageUtil {

    /**
     * 加载logo到图片（左上角）
     *
     * @param paramContext
     * @param paramBitmap1
     * @param paramBitmap2
     * @param paramInt1
     * @param paramInt2
     * @return
     */
    public static Bitmap createWaterMaskLeftTop(Context paramContext, Bitmap paramBitmap1, Bitmap paramBitmap2, int paramInt1, int paramInt2) {
        int i = DensityUtil.dip2px(paramContext, paramInt1);
        // paramInt1 is reused here to hold the pixel top offset, so from this line on it no longer
        // holds the left offset.
        paramInt1 = DensityUtil.dip2px(paramContext, paramInt2);
        return createWaterMaskBitmap(paramBitmap1, paramBitmap2, i, paramInt1);
    }

    /**
     * 创建右上角 logo
     *
     * @param paramContext
     * @param paramBitmap1
     * @param paramBitmap2
     * @param paramInt1
     * @param paramInt2
     * @return
     */
    public static Bitmap createWaterMaskRightTop(Context paramContext, Bitmap paramBitmap1, Bitmap paramBitmap2, int paramInt1, int paramInt2) {
        int i = DensityUtil.dip2px(paramContext, paramInt1);
        paramInt2 = DensityUtil.dip2px(paramContext, paramInt2);
        if (paramBitmap1 == null) {
            return null;
        }
        // The logo's left edge is the source width minus the logo width minus the right margin.
        // For example, a 1080 px source, a 200 px logo and a 16 px margin give x = 864.
        return createWaterMaskBitmap(paramBitmap1, paramBitmap2, paramBitmap1.getWidth() - paramBitmap2.getWidth() - i, paramInt2);
    }

    /**
     * 添加logo
     *
     * @param paramBitmap1
     * @param paramBitmap2
     * @param paramInt1
     * @param paramInt2
     * @return
     */
    private static Bitmap createWaterMaskBitmap(Bitmap paramBitmap1, Bitmap paramBitmap2, int paramInt1, int paramInt2) {
        if (paramBitmap1 == null) {
            return null;
        }

        // 不修改原图的宽高
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap1.getWidth(), paramBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        localCanvas.drawBitmap(paramBitmap1, 0.0F, 0.0F, null);
        // The logo is drawn after the source so that it lands on top.
        localCanvas.drawBitmap(paramBitmap2, paramInt1, paramInt2, null);
        localCanvas.save();
        localCanvas.restore();
        return localBitmap;
    }



}
