/*
 * Holds one parsed animation: canvas bounds, frame range and rate, layers both in order and by id,
 * fonts, font characters by id, images, precomps and a set of warnings. getDuration turns the
 * frame range into milliseconds, getFont looks a font up by family name, and toString prints every
 * layer.
 */
package app.lottie;

import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class LottieComposition {
   public Rect bounds;
   public SparseArrayCompat<FontCharacter> charactersById;
   public float endFrame;
   public ArrayList fonts;
   public float frameRate;
   public HashMap images;
   public ArrayList layers;
   public LongSparseArray<Layer> layersById;
   public final HashSet<String> warnings;
   public int warningCount;
   public final PerformanceTracker performanceTracker;
   public HashMap precomps;
   public HashMap characters;
   public boolean hasDashPattern;
   public float startFrame;

   public LottieComposition() {
      this.performanceTracker = new PerformanceTracker();
      this.warnings = new HashSet<>();
      this.warningCount = 0;
   }

   public final void addWarning(String warning) {
      Logger.warning(warning);
      // A repeated warning is logged each time but stored once, because the set drops duplicates.
      this.warnings.add(warning);
   }

   public final float getDuration() {
      // For example, frames 0 to 60 at 30 fps give 60 / 30 * 1000 = 2000; frames 0 to 1 give
      // 33.33, which the long cast truncates to 33 before widening back to float.
      return (long) ((this.endFrame - this.startFrame) / this.frameRate * 1000.0F);
   }

   public final Font getFont(String name) {
      // fonts must be set before this runs; a null name matches nothing, because
      // equalsIgnoreCase(null) is false.
      int size = this.fonts.size();
      for (int index = 0; index < size; index++) {
         Font font = (Font) this.fonts.get(index);
         String fontName = font.getFamily();
         // names may carry a trailing carriage return
         if (fontName.equalsIgnoreCase(name) || fontName.endsWith("\r") && fontName.substring(0, fontName.length() - 1).equalsIgnoreCase(name)) {
            return font;
         }
      }
      // Null when no family matches, for example when the family is "Roboto\r" and the name is
      // "Arial".
      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      // layers must be set before toString is called; each layer prints itself with a tab indent.
      for (Layer layer : (ArrayList<Layer>) this.layers) {
         builder.append(layer.toString("\t"));
      }
      return builder.toString();
   }
}
