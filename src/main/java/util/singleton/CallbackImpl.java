/*
 * Empty implementation of SingletonHolder.Callback2, created lazily by
 * SingletonHolder.initCallback.
 */
package util.singleton;

public final class CallbackImpl implements SingletonHolder.Callback2 {
}
