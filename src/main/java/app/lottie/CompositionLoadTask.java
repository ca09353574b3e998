/*
 * Loads a Lottie composition synchronously from a raw resource on whatever thread runs call(),
 * using the view only for its Context, and returns the LottieResult, which holds either the
 * composition or the exception.
 */
package app.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

/**
 * When cacheComposition is set (the view's default), the factory's own raw-resource key is used;
 * otherwise null is passed, as in MultiTask kind 0.
 */
public final class CompositionLoadTask implements Callable {
   public final LottieAnimationView animationView;
   public final int key;
   /**
    * Read once at the start of call(), so it must be set before the task is submitted.
    */
   public boolean cacheComposition = true;

   public CompositionLoadTask(LottieAnimationView animationView, int rawResId) {
      this.animationView = animationView;
      this.key = rawResId;
   }

   @Override
   public final Object call() {
      LottieAnimationView animationView = this.animationView;
      boolean cacheEnabled = this.cacheComposition;
      int rawInt = this.key;
      LottieResult result;
      if (cacheEnabled) {
         Context context = animationView.getContext();
         result = LottieCompositionFactory.fromRawResSync(context, rawInt);
      } else {
         // A null cache key makes the factory load without storing the result in its composition
         // cache.
         result = LottieCompositionFactory.fromRawResSync(animationView.getContext(), rawInt, null);
      }
      return result;
   }
}
