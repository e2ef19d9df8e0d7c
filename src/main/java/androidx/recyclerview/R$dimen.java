/*
 * Holds resource IDs for three fast-scroll dimensions; the IDs are consecutive, each one greater
 * than the previous.
 */
package androidx.recyclerview;

public final class R$dimen
{
	public static final int fastscroll_default_thickness;
	public static final int fastscroll_margin;
	public static final int fastscroll_minimum_range;

	static
	{
		fastscroll_default_thickness = 2131165995;
		fastscroll_margin = 2131165996;
		fastscroll_minimum_range = 2131165997;
	}
}
