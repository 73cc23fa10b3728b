// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.common.util;
public enum TriState { TRUE, DEFAULT, FALSE }
