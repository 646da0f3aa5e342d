// Stand-in for Google Play services Vision face detection, which cannot be had here (its native detector is part of Play services): the face detector.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

/**
 * Its detection model is not present, so it reports that it is not operational and detects no faces; callers
 * take their fallback path.
 */
public class FaceDetector {
    private final boolean trackingEnabled;
    private boolean released;

    private FaceDetector(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /** Always false: the detection model cannot be loaded here. */
    public boolean isOperational() {
        return false;
    }

    public SparseArray<Face> detect(Frame frame) {
        if (released) throw new IllegalStateException("Detector released");
        return new SparseArray<>();
    }

    public void release() {
        released = true;
    }

    public static class Builder {
        private final Context context;
        private boolean trackingEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackingEnabled(boolean enabled) {
            trackingEnabled = enabled;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(trackingEnabled);
        }
    }
}
