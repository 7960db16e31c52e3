/*
 * Plain mutable holder for a spinner's stroke width and its inner and outer radii, with no logic
 * of its own.
 */
package app.ui.spinner;

public final class SpinnerGeometry {
    public float strokeWidth;
    public float innerRadius;
    public float outerRadius;
}
