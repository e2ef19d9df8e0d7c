/*
 * Holds one integer id resource constant, set at class load.
 */
package androidx.lifecycle.runtime;

public final class R$id
{
	public static final int view_tree_lifecycle_owner;

	static
	{
		view_tree_lifecycle_owner = 2131362625;
	}
}
