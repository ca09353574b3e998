/*
 * Holds three media limits, for audio, image and video counts, as int properties.
 */
package com.bravofen.audit.data.res;

public class LightVersion {
    /**
     * All three limits read 0 until set, and the setters accept any int, negatives included.
     */
    private int maxAudioCount;
    private int maxImageCount;
    private int maxVideoCount;

    public int getMaxAudioCount() {
        return maxAudioCount;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    public void setMaxAudioCount(int maxAudioCount) {
        this.maxAudioCount = maxAudioCount;
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public void setMaxVideoCount(int maxVideoCount) {
        this.maxVideoCount = maxVideoCount;
    }
}
