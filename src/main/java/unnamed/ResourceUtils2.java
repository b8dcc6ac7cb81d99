/*
 * Provides two resource helpers: one conditionally appends a suffix to a string, and the other
 * loads a drawable with its bounds already set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2
{

	public static String ensureSuffix(String str)
	{
		// The suffix is added only when the string contains the first marker and neither of the
		// other two. Otherwise the input is returned unchanged.
		if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
		{
			return (new StringBuilder()).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
		} else
		{
			return str;
		}
	}

	public static Drawable getResourceDrawable(Context context, int i)
	{
		// Bounds are set to the intrinsic size because drawables placed via setCompoundDrawables
		// need bounds before they can be drawn.
		Drawable drawable = context.getResources().getDrawable(i);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
