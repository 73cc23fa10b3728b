// Stand-in for AE2.
package appeng.api.storage;
public interface MEStorage {
	/**
	 * AE2 takes an AEKey, an Actionable mode and an IActionSource, not a simulate flag.
	 */
	long insert(appeng.api.stacks.AEItemKey what, long amount, boolean simulate);
	long extract(appeng.api.stacks.AEItemKey what, long amount, boolean simulate);
}
