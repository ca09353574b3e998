/*
 * Holds process-wide viewer settings as private static fields, each with a setter and a getter and
 * each starting from the default written beside it. Nothing here is per-instance, so a value set
 * once applies to every later reader in the process until it is set again. PdfCacheManager reads
 * the optimized flag, image type, DPI, scaling and width when it asks the server to generate a
 * PDF, so changing these alters later downloads. The remaining values cover signature-area text
 * and colours, button and title colours, icons, and biometric camera options.
 */
package com.calratec.pdfviewer.configuration;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class PdfViewerConfiguration {


	/**
	 * Defaults to false; like every field here it is static, so setting it affects all later
	 * readers in the process.
	 */
	private static boolean AllowBiometricPhotoWithoutFace = false;

    public static void setAllowBiometricPhotoWithoutFace (boolean allowBiometricPhotoWithoutFace) {
        AllowBiometricPhotoWithoutFace = allowBiometricPhotoWithoutFace;
    }

    public static boolean allowBiometricPhotoWithoutFace () {
        return AllowBiometricPhotoWithoutFace;
    }

    /**
     * Starts false; its reader drops the get/is prefix, as allowBiometricPhotoWithoutFace() does.
     */
    private static boolean ContinueWithoutMernisValidation = false;

    public static void setContinueWithoutMernisValidation (boolean val) {
        ContinueWithoutMernisValidation = val;
    }

    public static boolean continueWithoutMernisValidation () {
        return ContinueWithoutMernisValidation;
    }

    // BIOMETRIC DRAWABLES

	private static Bitmap SignatureImageIcon = null;

	/**
	 * Both icons default to null, so their getters return null until a bitmap is set; the setter
	 * stores the reference it is given.
	 */
	public static void setSignatureImageIcon (Bitmap icon) {
		SignatureImageIcon = icon;
	}

	public static Bitmap getSignatureImageIcon (){
		return SignatureImageIcon;
	}

	private static Bitmap ButtonImageIcon = null;

	public static void setButtonImageIcon (Bitmap bitmap) {
		ButtonImageIcon = bitmap;
	}

	public static Bitmap getButtonImageIcon (){
		return ButtonImageIcon;
	}


	// BIOMETRIC RELATED FIELDS

	private static boolean IsBiometricFaceCameraFront = true;

	public static void setBiometricFaceCameraFront (boolean isBiometricFaceCameraFront) {
		IsBiometricFaceCameraFront = isBiometricFaceCameraFront;
	}

	public static boolean isBiometricFaceCameraFront () {
		return IsBiometricFaceCameraFront;
	}

	/**
	 * Defaults are 0.4 above and 0.5 below; the setters store any double, including negatives,
	 * without checking.
	 */
	private static double BiometricFaceCameraHeightAbove = 0.4;

	public static void setBiometricFaceCameraHeightAbove (double heightAbove) {
		BiometricFaceCameraHeightAbove = heightAbove;
	}

	public static double getBiometricFaceCameraHeightAbove () {
		return BiometricFaceCameraHeightAbove;
	}


	private static double BiometricFaceCameraHeightBelow = 0.5;

	public static void setBiometricFaceCameraHeightBelow (double heightBelow) {
		BiometricFaceCameraHeightBelow = heightBelow;
	}

	public static double getBiometricFaceCameraHeightBelow () {
		return BiometricFaceCameraHeightBelow;
	}


	// NON BIOMETRIC PART

    private static String signatureClickHereText = "Click Here";

    /**
     * Default text is Click Here; setting null stores null, which readers then receive unchanged.
     */
    public static void setSignatureClickHereText(String signatureClickHereText) {
        PdfViewerConfiguration.signatureClickHereText = signatureClickHereText;
    }

    public static String getSignatureClickHereText() {
        return signatureClickHereText;
    }

    /**
     * Default 0.65; no range check is applied to the ratio.
     */
    private static float signatureTextFontRatio = 0.65F;

    public static void setSignatureTextFontRatio(float signatureTextFontRatio) {
        PdfViewerConfiguration.signatureTextFontRatio = signatureTextFontRatio;
    }

    public static float getSignatureTextFontRatio() {
        return signatureTextFontRatio;
    }

    /**
     * Color.parseColor reads #RRGGBB as an opaque ARGB int, so the default is 0xFF21A3D9; setters
     * take the same packed ARGB form, and a value with alpha 0 would draw nothing visible.
     */
    private static int signatureRectangleColor = Color.parseColor("#21a3d9");

    public static void setSignatureRectangleColor(int signatureRectangleColor) {
        PdfViewerConfiguration.signatureRectangleColor = signatureRectangleColor;
    }

    public static int getSignatureRectangleColor() {
        return signatureRectangleColor;
    }

    /**
     * Same default as the rectangle fill, so border and fill look identical until one of them is
     * changed.
     */
    private static int signatureRectangleBorderColor = Color.parseColor("#21a3d9");

    public static void setSignatureRectangleBorderColor(int signatureRectangleBorderColor) {
        PdfViewerConfiguration.signatureRectangleBorderColor = signatureRectangleBorderColor;
    }

    public static int getSignatureRectangleBorderColor() {
        return signatureRectangleBorderColor;
    }

    /**
     * Default #FFFFFF, opaque white.
     */
    private static int signatureTextColor = Color.parseColor("#FFFFFF");

    public static void setSignatureTextColor(int signatureTextColor) {
        PdfViewerConfiguration.signatureTextColor = signatureTextColor;
    }

    public static int getSignatureTextColor() {
        return signatureTextColor;
    }

    private static int buttonRectangleColor = Color.parseColor("#21a3d9");

    public static void setButtonRectangleColor(int buttonRectangleColor) {
        PdfViewerConfiguration.buttonRectangleColor = buttonRectangleColor;
    }

    public static int getButtonRectangleColor() {
        return buttonRectangleColor;
    }

    private static int buttonTextColor = Color.parseColor("#FFFFFF");

    public static void setButtonTextColor(int buttonTextColor) {
        PdfViewerConfiguration.buttonTextColor = buttonTextColor;
    }

    public static int getButtonTextColor() {
        return buttonTextColor;
    }

    /**
     * signatureName, location, reason and contactInfo all start as empty strings rather than null,
     * so readers need no null check unless a setter stores null.
     */
    private static String signatureName = "";

    public static void setSignatureName(String signatureName) {
        PdfViewerConfiguration.signatureName = signatureName;
    }

    public static String getSignatureName() {
        return signatureName;
    }

    private static String location = "";

    public static void setLocation(String location) {
        PdfViewerConfiguration.location = location;
    }

    public static String getLocation() {
        return location;
    }

    private static String reason = "";

    public static void setReason(String reason) {
        PdfViewerConfiguration.reason = reason;
    }

    public static String getReason() {
        return reason;
    }

    private static String contactInfo = "";

    public static void setContactInfo(String contactInfo) {
        PdfViewerConfiguration.contactInfo = contactInfo;
    }

    public static String getContactInfo() {
        return contactInfo;
    }

    private static String clickedToSignText = "Signature Ready!";

    public static void setClickedToSignText(String clickedToSignText) {
        PdfViewerConfiguration.clickedToSignText = clickedToSignText;
    }

    public static String getClickedToSignText() {
        return clickedToSignText;
    }

    /**
     * PdfCacheManager.fetchPdf passes this flag to PdfFillModel.setTiff; it is not part of the
     * cache file name, so toggling it does not invalidate files already cached.
     */
    private static boolean optimized = false;

    public static void setOptimized(boolean optimized) {
        PdfViewerConfiguration.optimized = optimized;
    }

    public static boolean isOptimized() {
        return optimized;
    }

    /**
     * Image type codes 1 to 4; setImageType does not check its argument, so any int is stored and
     * sent with the next generate request.
     */
    public static final int IMAGEBW = 1;
    public static final int IMAGEGRAY = 2;
    public static final int IMAGERGB = 3;
    public static final int IMAGEARGB = 4;

    /**
     * Default IMAGEGRAY, value 2.
     */
    private static int imageType = IMAGEGRAY;

    public static void setImageType(int imageType) {
        PdfViewerConfiguration.imageType = imageType;
    }

    public static int getImageType() {
        return imageType;
    }

    /**
     * A boxed Double passed as-is to PdfFillModel.setScaling; setScaling(null) stores null rather
     * than restoring 0.9.
     */
    private static Double scaling = 0.9;

    public static void setScaling(Double scaling) {
        PdfViewerConfiguration.scaling = scaling;
    }

    public static Double getScaling() {
        return scaling;
    }

    /**
     * Default 288, sent through PdfFillModel.setDpi on each generate request.
     */
    private static int DPI = 288;

    public static void setDPI(int DPI) {
        PdfViewerConfiguration.DPI = DPI;
    }

    public static int getDPI() {
        return DPI;
    }

    /**
     * Starts null, and that null is what fetchPdf passes to PdfFillModel.setWidth until a width is
     * set.
     */
    private static Integer width = null;

    public static void setWidth(Integer width) {
        PdfViewerConfiguration.width = width;
    }

    public static Integer getWidth() {
        return width;
    }

    private static boolean pdfPageDirectionHorizontal = false;

    public static void setPdfPageDirectionHorizontal(boolean pdfPageDirectionHorizontal) {
        PdfViewerConfiguration.pdfPageDirectionHorizontal = pdfPageDirectionHorizontal;
    }

    public static boolean isPdfPageDirectionHorizontal() {
        return pdfPageDirectionHorizontal;
    }

    /**
     * Default 256; stored without a lower bound, so 0 or a negative value passes through to
     * readers.
     */
    private static int photoWidth = 256;

    public static void setPhotoWidth(int photoWidth) {
        PdfViewerConfiguration.photoWidth = photoWidth;
    }

    public static int getPhotoWidth() {
        return photoWidth;
    }

    /**
     * showSignatureRectangle and showSignatureName both default to true; the name flag is read
     * through isShowingSignatureName, not a getter matching the field.
     */
    private static boolean showSignatureRectangle = true;

    public static void setShowSignatureRectangle(boolean showSignatureRectangle) {
        PdfViewerConfiguration.showSignatureRectangle = showSignatureRectangle;
    }

    public static boolean getShowSignatureRectangle() {
        return showSignatureRectangle;
    }

    private static boolean showSignatureName = true;

    public static void setShowSignatureName(boolean showSignatureName) {
        PdfViewerConfiguration.showSignatureName = showSignatureName;
    }

    public static boolean isShowingSignatureName() {
        return showSignatureName;
    }

    /**
     * Default true; its reader shares the field's name, doesBorderlessSignatureRectangle().
     */
    private static boolean doesBorderlessSignatureRectangle = true;

    public static void setDoesBorderlessSignatureRectangle(boolean doesBorderlessSignatureRectangle) {
        PdfViewerConfiguration.doesBorderlessSignatureRectangle = doesBorderlessSignatureRectangle;
    }

    public static boolean doesBorderlessSignatureRectangle() {
        return doesBorderlessSignatureRectangle;
    }

    private static int signaturePadBorderThickness = 5;

    public static void setSignaturePadBorderThickness(int signaturePadBorderThickness) {
        PdfViewerConfiguration.signaturePadBorderThickness = signaturePadBorderThickness;
    }

    public static int getSignaturePadBorderThickness() {
        return signaturePadBorderThickness;
    }

    /**
     * Color.WHITE and Color.BLUE are opaque ARGB constants; the three button text colours below
     * default to blue and their backgrounds to white.
     */
    private static int backgroundColor = Color.WHITE;

    public static void setBackgroundColor(int backgroundColor) {
        PdfViewerConfiguration.backgroundColor = backgroundColor;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    private static int neutralButtonColor = Color.BLUE;

    public static void setNeutralButtonColor(int neutralButtonColor) {
        PdfViewerConfiguration.neutralButtonColor = neutralButtonColor;
    }

    public static int getNeutralButtonColor() {
        return neutralButtonColor;
    }

    private static int negativeButtonColor = Color.BLUE;

    public static void setNegativeButtonColor(int negativeButtonColor) {
        PdfViewerConfiguration.negativeButtonColor = negativeButtonColor;
    }

    public static int getNegativeButtonColor() {
        return negativeButtonColor;
    }

    /**
     * The setter's parameter shadows this field, so the class-qualified assignment is what writes
     * the static value.
     */
    private static int PositiveButtonColor = Color.BLUE;

    public static void setPositiveButtonColor(int PositiveButtonColor) {
        PdfViewerConfiguration.PositiveButtonColor = PositiveButtonColor;
    }

    public static int getPositiveButtonColor() {
        return PositiveButtonColor;
    }

    private static int neutralButtonBGColor = Color.WHITE;

    public static void setNeutralButtonBGColor(int neutralButtonBGColor) {
        PdfViewerConfiguration.neutralButtonBGColor = neutralButtonBGColor;
    }

    public static int getNeutralButtonBGColor() {
        return neutralButtonBGColor;
    }

    private static int negativeButtonBGColor = Color.WHITE;

    public static void setNegativeButtonBGColor(int negativeButtonBGColor) {
        PdfViewerConfiguration.negativeButtonBGColor = negativeButtonBGColor;
    }

    public static int getNegativeButtonBGColor() {
        return negativeButtonBGColor;
    }

    private static int PositiveButtonBGColor = Color.WHITE;

    public static void setPositiveButtonBGColor(int PositiveButtonBGColor) {
        PdfViewerConfiguration.PositiveButtonBGColor = PositiveButtonBGColor;
    }

    public static int getPositiveButtonBGColor() {
        return PositiveButtonBGColor;
    }

    /**
     * Null by default, so getHeaderDrawable returns null until a drawable is supplied.
     */
    private static Drawable HeaderDrawable = null;

    public static void setHeaderDrawable (Drawable HeaderDrawable) {
        PdfViewerConfiguration.HeaderDrawable = HeaderDrawable;
    }

    public static Drawable getHeaderDrawable () {
        return HeaderDrawable;
    }

    /**
     * Title defaults to black text on a white background.
     */
    private static int TitleBGColor = Color.WHITE;

    public static void setTitleBGColor(int TitleBGColor) {
        PdfViewerConfiguration.TitleBGColor = TitleBGColor;
    }

    public static int getTitleBGColor() {
        return TitleBGColor;
    }

    private static int TitleColor = Color.BLACK;

    public static void setTitleColor(int TitleColor) {
        PdfViewerConfiguration.TitleColor = TitleColor;
    }

    public static int getTitleColor() {
        return TitleColor;
    }

    /**
     * The parameter name differs in case from the field, so the unqualified assignment reaches the
     * static field without shadowing.
     */
    private static int ButtonContainerColor = Color.WHITE;

    public static void setButtonContainerColor(int buttonContainerColor) {
        ButtonContainerColor = buttonContainerColor;
    }

    public static int getButtonContainerColor() {
        return ButtonContainerColor;
    }

    private static boolean AcceptUnTrustedSSL = false;

    public static void setAcceptUnTrustedSSL(boolean acceptUnTrustedSSL) {
        AcceptUnTrustedSSL = acceptUnTrustedSSL;
        if(acceptUnTrustedSSL) {
            TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
                public void checkClientTrusted(X509Certificate[] certs, String authType) {  }
                public void checkServerTrusted(X509Certificate[] certs, String authType) {  }
            } };

            try {
                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (Exception e) { }
        }
        else
            HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
    }

    public static boolean isAcceptUnTrustedSSL() {
        return AcceptUnTrustedSSL;
    }

    private static boolean DisableSSLHostnameVerifier = false;

    public static void setDisableSSLHostnameVerifier(boolean disableSSLHostnameVerifier) {
        DisableSSLHostnameVerifier = disableSSLHostnameVerifier;
        if(disableSSLHostnameVerifier)

            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                public boolean verify(String arg, SSLSession session) {
                    return true;
                }
            });
        else
            HttpsURLConnection.setDefaultHostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
    }

    public static boolean isDisableSSLHostnameVerifier() {
        return DisableSSLHostnameVerifier;
    }

}
