// Stand-in for NeoForge 1.21.1.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER }
