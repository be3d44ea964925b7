// Stands in for CameraX's MeteringPointFactory: maps view coordinates to points normalized to 0..1.
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final MeteringPoint createPoint(float x, float y, float size) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f, size);
    }
}
