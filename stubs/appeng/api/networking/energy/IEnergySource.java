// Stand-in for AE2.
package appeng.api.networking.energy;
public interface IEnergySource {}
