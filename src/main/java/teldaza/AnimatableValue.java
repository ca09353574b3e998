package teldaza;

import java.util.List;

/**
 * Builds an animation and reports its keyframes and whether it ever changes.
 */
public interface AnimatableValue<K, A> {
    O0.a_2<K, A> createAnimation();

    List<Y0.a_2<K>> getKeyframes();

    boolean isStatic();
}
