package imaging;

/** How an image request asks the pipeline to downsample; DEFAULT follows the pipeline setting. */
public enum DownsampleMode {
    DEFAULT
}
