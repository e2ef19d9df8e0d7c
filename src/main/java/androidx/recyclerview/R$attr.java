/*
 * Holds one attribute resource ID, set once when the class loads.
 */
package androidx.recyclerview;

public final class R$attr
{
	public static final int recyclerViewStyle;

	static
	{
		recyclerViewStyle = 2130969526;
	}
}
