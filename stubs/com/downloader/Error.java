// Stand-in for PRDownloader (com.downloader.Error, not served): why a download failed.
package com.downloader;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getServerErrorMessage() {
        return message;
    }
}
