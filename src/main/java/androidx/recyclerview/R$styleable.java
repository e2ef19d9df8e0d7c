/*
 * Defines attribute-ID arrays for color, gradient, font and RecyclerView styling, plus index
 * constants into the RecyclerView array. The static initializer fills each array once at class
 * load. Each index constant gives the position of one attribute inside that array, so it stays
 * valid only while the array order holds.
 */
package androidx.recyclerview;

public final class R$styleable
{
	public static final int[] ColorStateListItem;
	public static final int[] FontFamily;
	public static final int[] FontFamilyFont;
	public static final int[] GradientColor;
	public static final int[] GradientColorItem;
	public static final int[] RecyclerView;
	/**
	 * Each index names a slot in the twelve-entry RecyclerView array: for example,
	 * RecyclerView_spanCount = 10 picks the eleventh ID, 2130969603, and
	 * RecyclerView_android_orientation = 0 picks the first.
	 */
	public static final int RecyclerView_android_clipToPadding = 1;
	public static final int RecyclerView_android_descendantFocusability = 2;
	public static final int RecyclerView_android_orientation = 0;
	public static final int RecyclerView_fastScrollEnabled = 3;
	public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
	public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
	public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
	public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
	public static final int RecyclerView_layoutManager = 8;
	public static final int RecyclerView_reverseLayout = 9;
	public static final int RecyclerView_spanCount = 10;
	public static final int RecyclerView_stackFromEnd = 11;

	static
	{
		int[] gradientColorItemAttrs = { 16843173, 16844052 };
		GradientColorItem = gradientColorItemAttrs;
		int[] gradientColorAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		GradientColor = gradientColorAttrs;
		int[] colorStateListItemAttrs = { 16843173, 16843551, 16844359, 2130968624, 2130969199 };
		ColorStateListItem = colorStateListItemAttrs;
		int[] fontFamilyAttrs = { 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101 };
		FontFamily = fontFamilyAttrs;
		int[] fontFamilyFontAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969093, 2130969102, 2130969103, 2130969104, 2130969829 };
		FontFamilyFont = fontFamilyFontAttrs;
		// Values are in ascending order, with framework IDs first and app IDs after; inserting or
		// reordering entries would shift the indices declared above.
		int[] recyclerViewAttrs = { 16842948, 16842987, 16842993, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969209, 2130969532, 2130969603, 2130969614 };
		RecyclerView = recyclerViewAttrs;
	}
}
