// Stand-in for Google Play services Vision face detection, which cannot be had here (its native detector is part of Play services): a detected face.
package com.google.android.gms.vision.face;

public class Face {
    private final int id;

    public Face(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
