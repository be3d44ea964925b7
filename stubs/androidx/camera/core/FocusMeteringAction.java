// Stands in for CameraX's FocusMeteringAction: a metering point and its mode flags (AF 1, AE 2, AWB 4).
package androidx.camera.core;

public final class FocusMeteringAction {
    public final MeteringPoint point;
    public final int meteringMode;

    FocusMeteringAction(Builder builder) {
        point = builder.point;
        meteringMode = builder.meteringMode;
    }

    public static final class Builder {
        final MeteringPoint point;
        final int meteringMode;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.meteringMode = meteringMode;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
