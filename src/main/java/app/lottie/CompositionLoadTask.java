package app.lottie;

import L0.m_2;
import L0.y_2;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

/**
 * When animationView.s is set, m_2.i(context, rawInt) supplies the key passed to m_2.e; otherwise
 * null is passed, as in MultiTask kind 0.
 */
public final class CompositionLoadTask implements Callable {
   public final LottieAnimationView animationView;
   public final int key;

   public CompositionLoadTask(LottieAnimationView animationView, int rawResId) {
      this.animationView = animationView;
      this.key = rawResId;
   }

   @Override
   public final Object call() {
      LottieAnimationView animationView = this.animationView;
      boolean cacheEnabled = animationView.s;
      int rawInt = this.key;
      y_2 result;
      if (cacheEnabled) {
         Context context = animationView.getContext();
         result = m_2.e(rawInt, context, m_2.i(context, rawInt));
      } else {
         result = m_2.e(rawInt, animationView.getContext(), null);
      }
      return result;
   }
}
