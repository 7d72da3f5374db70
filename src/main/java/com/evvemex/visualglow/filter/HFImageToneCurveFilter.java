package com.evvemex.visualglow.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A tone curve read from a curve file (the raw resources of the filter types); without one it
 * leaves the tones as they are.
 */
public class HFImageToneCurveFilter extends HFImageFilter {

    private byte[] mCurve;

    public void setFromCurveFileInputStream(InputStream input) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            mCurve = out.toByteArray();
        } catch (IOException e) {
            mCurve = null;
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }
}
