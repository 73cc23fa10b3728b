// Stand-in for AE2.
package appeng.api.storage;
import appeng.api.stacks.AEItemKey;
public class StorageHelper {
	/**
	 * Energy is ignored here, whereas AE2 draws power and can move less for lack of it.
	 */
	public static long poweredExtraction(Object energy, MEStorage inv, AEItemKey key, long n, Object source) { return inv.extract(key, n, false); }
	public static long poweredInsert(Object energy, MEStorage inv, AEItemKey key, long n, Object source) { return inv.insert(key, n, false); }
}
