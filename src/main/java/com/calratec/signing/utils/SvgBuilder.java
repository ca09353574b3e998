package com.calratec.signing.utils;

/**
 * Records the drawn Bezier segments as SVG paths. Joined segments of the same (rounded) width
 * share one path; a new width or a jump to another place starts a new one.
 */
public class SvgBuilder {

    private final StringBuilder paths = new StringBuilder();
    private StringBuilder currentPath;
    private int currentWidth;
    private int lastX;
    private int lastY;

    public SvgBuilder clear() {
        paths.setLength(0);
        currentPath = null;
        return this;
    }

    /**
     * Adds one segment. Coordinates are rounded to whole pixels, widths to at least 1.
     */
    public SvgBuilder append(Bezier curve, float strokeWidth) {
        int width = Math.max(1, Math.round(strokeWidth));
        int startX = Math.round(curve.startPoint.x);
        int startY = Math.round(curve.startPoint.y);
        if (currentPath == null || width != currentWidth || startX != lastX || startY != lastY) {
            closePath();
            currentPath = new StringBuilder();
            currentWidth = width;
            currentPath.append("M").append(startX).append(' ').append(startY);
        }
        lastX = Math.round(curve.endPoint.x);
        lastY = Math.round(curve.endPoint.y);
        currentPath.append(" C")
                .append(Math.round(curve.control1.x)).append(' ').append(Math.round(curve.control1.y)).append(' ')
                .append(Math.round(curve.control2.x)).append(' ').append(Math.round(curve.control2.y)).append(' ')
                .append(lastX).append(' ').append(lastY);
        return this;
    }

    /** The whole drawing as an SVG document of the given size in pixels. */
    public String build(int width, int height) {
        closePath();
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>"
                + "<svg xmlns=\"http://www.w3.org/2000/svg\" version=\"1.1\""
                + " width=\"" + width + "\" height=\"" + height + "\""
                + " viewBox=\"0 0 " + width + " " + height + "\">"
                + "<g fill=\"none\" stroke=\"black\" stroke-linecap=\"round\" stroke-linejoin=\"round\">"
                + paths
                + "</g></svg>";
    }

    private void closePath() {
        if (currentPath != null) {
            paths.append("<path stroke-width=\"").append(currentWidth).append("\" d=\"")
                    .append(currentPath).append("\"/>");
            currentPath = null;
        }
    }
}
