/*
 * Holds integer resource IDs for two browser-actions context menu dimensions, set once at class
 * load.
 */
package androidx.browser;

public final class R$dimen
{
	public static final int browser_actions_context_menu_max_width;
	public static final int browser_actions_context_menu_min_padding;

	static
	{
		browser_actions_context_menu_max_width = 2131165930;
		browser_actions_context_menu_min_padding = 2131165931;
	}
}
