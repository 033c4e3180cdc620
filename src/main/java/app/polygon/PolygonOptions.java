/*
 * Immutable holder filled by a single constructor call. The fields are final, but the two raw
 * lists are stored as passed, so whoever built them can still change their contents. Readers cast
 * the elements themselves: PolygonOptionsCreatorTest casts points to LatLng and patternItems to
 * PatternItem.
 */
package app.polygon;

import java.util.ArrayList;

/**
 * The values PolygonOptionsCreator decodes, in field-id order 2 to 12.
 */
public final class PolygonOptions {
    public final ArrayList points;
    public final float width;
    public final int color;
    public final float zIndex;
    public final boolean visible, geodesic, clickable;
    public final StrokeStyle startStyle, endStyle;
    public final int jointType;
    public final ArrayList patternItems;

    public PolygonOptions(ArrayList points, float width, int color, float zIndex, boolean visible,
            boolean geodesic, boolean clickable, StrokeStyle startStyle, StrokeStyle endStyle,
            int jointType, ArrayList patternItems) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.startStyle = startStyle;
        this.endStyle = endStyle;
        this.jointType = jointType;
        this.patternItems = patternItems;
    }
}
