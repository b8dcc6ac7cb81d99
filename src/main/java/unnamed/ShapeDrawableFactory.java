/*
 * Builds a rounded-rectangle GradientDrawable that is either filled with one color or drawn as an
 * outline of that color on a transparent fill.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeDrawableFactory {
	public static GradientDrawable createRoundRectDrawable(int radius, int strokeColor, boolean isSolid, int strokeWidth) {
		// setCornerRadii takes an x and y radius per corner, so eight equal entries give four
		// identical circular corners.
		float[] radii = new float[8];
		radii[0] = radius;
		radii[1] = radius;
		radii[2] = radius;
		radii[3] = radius;
		radii[4] = radius;
		radii[5] = radius;
		radii[6] = radius;
		radii[7] = radius;
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadii(radii);
        gd.setColor(isSolid ? strokeColor : Color.TRANSPARENT);
        // A filled shape gets stroke width 0, so strokeWidth is ignored when isSolid is true.
        gd.setStroke(isSolid ? 0 : strokeWidth, strokeColor);
        return gd;
	}
}
