package pe.zoom;

import java.io.Serializable;

/** A screen zoom choice: level 0 to 3, and the same as a percent (0, 33, 67, 100). */
public class ScreenZoomSetting implements Serializable {
    public int level;
    public int percent;
}
