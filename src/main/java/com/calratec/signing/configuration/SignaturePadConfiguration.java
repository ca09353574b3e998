package com.calratec.signing.configuration;

import com.calratec.signing.R;

/**
 * Process-wide settings of the signature pad and its dialog: which layout holds the pad, the
 * pad's size on screen and which pointers may sign. Set them before a pad dialog is built.
 */
public final class SignaturePadConfiguration {

    private static boolean allowNonPenPointer = false;
    private static boolean customSignaturePad = false;
    private static int signaturePad = R.layout.signaturepad;
    private static boolean borderless = false;
    private static boolean descriptionOnFront = false;
    private static int signaturePadType = 0;
    private static float maxWidthRatioOfScreen = 0.9f;
    private static float maxHeightRatioOfScreen = 0.9f;
    // 5:3, the shape the dialogs keep when they must shrink the pad.
    private static float signaturePadWidthInMm = 100f;
    private static float signaturePadHeightInMm = 60f;
    // Title, description and button rows of the built-in layout.
    private static float signaturePadHeaderAndFooterHeightInDp = 150f;

    private SignaturePadConfiguration() {
    }

    /**
     * False by default: only a stylus may sign, and a pad touched by a finger or mouse refuses to
     * give its signature data.
     */
    public static boolean isAllowNonPenPointer() {
        return allowNonPenPointer;
    }

    public static void setAllowNonPenPointer(boolean allow) {
        allowNonPenPointer = allow;
    }

    /** True when the dialogs inflate {@link #getSignaturePad()} instead of the built-in layout. */
    public static boolean isCustomSignaturePad() {
        return customSignaturePad;
    }

    public static void setIsCustomSignaturePad(boolean custom) {
        customSignaturePad = custom;
    }

    /** Layout holding the pad; it must have the ids of the built-in signaturepad layout. */
    public static int getSignaturePad() {
        return signaturePad;
    }

    public static void setSignaturePad(int layout) {
        signaturePad = layout;
    }

    /** A borderless pad draws no frame around the signing area. */
    public static boolean isBorderless() {
        return borderless;
    }

    public static void setBorderless(boolean value) {
        borderless = value;
    }

    /** Brings the description and its line in front of the pad, so they show over the strokes. */
    public static boolean getIsDescriptonOnFront() {
        return descriptionOnFront;
    }

    /** Kind of pad the next dialog shows; 0 is the handwriting pad, the only kind drawn here. */
    public static void setSignaturePadType(int type) {
        signaturePadType = type;
    }

    public static float getMaxWidthRatioOfScreen() {
        return maxWidthRatioOfScreen;
    }

    public static void setMaxWidthRatioOfScreen(float ratio) {
        maxWidthRatioOfScreen = ratio;
    }

    public static float getMaxHeightRatioOfScreen() {
        return maxHeightRatioOfScreen;
    }

    public static void setMaxHeightRatioOfScreen(float ratio) {
        maxHeightRatioOfScreen = ratio;
    }

    public static float getSignaturePadWidthInMm() {
        return signaturePadWidthInMm;
    }

    public static float getSignaturePadHeightInMm() {
        return signaturePadHeightInMm;
    }

    public static float getSignaturePadHeaderAndFooterHeightInDp() {
        return signaturePadHeaderAndFooterHeightInDp;
    }
}
