/*
 * A Paint with anti-aliasing (flag 1) and a Porter-Duff transfer mode; it ignores text locales and
 * keeps alpha within 0 to 255.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class PorterDuffPaint extends Paint {
        public PorterDuffPaint(PorterDuff.Mode mode) {
            super(1);
            setXfermode(new PorterDuffXfermode(mode));
        }

        @Override // android.graphics.Paint
        public void setTextLocales(LocaleList localeList) {
        }

        @Override // android.graphics.Paint
        public void setAlpha(int i) {
            // Values are clamped first, so 300 becomes 255 and -5 becomes 0. Below API 30 the
            // alpha goes into the colour's top byte, and the 0xFFFFFF mask keeps the RGB bits.
            if (Build.VERSION.SDK_INT < 30) {
                setColor((Math.max(0, Math.min(255, i)) << 24) | (getColor() & 16777215));
            } else {
                super.setAlpha(Math.max(0, Math.min(255, i)));
            }
        }

        /**
         * This constructor sets no transfer mode and uses Paint's default flags.
         */
        public PorterDuffPaint() {
        }

        public PorterDuffPaint(int flags) {
            super(flags);
        }
    }
