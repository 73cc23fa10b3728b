/*
 * Decides at mixin load time which of the mod's mixins apply, looking up mod files in the loading
 * mod list. A mixin whose class name contains neither compat package segment always applies; a
 * compat mixin is matched to a mod id by a name fragment and applies only if a mod file with that
 * id is present. The remaining plugin callbacks do nothing or return null, adding no refmap
 * override and no extra mixins.
 */
package com.quadavik.legendaryinventory.mixin;

import java.util.List;
import java.util.Set;

import net.neoforged.fml.loading.LoadingModList;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public final class LIMixinPlugin implements IMixinConfigPlugin {
    private static final String CLIENT_COMPAT_PACKAGE = ".mixin.client.compat.";
    private static final String COMPAT_PACKAGE = ".mixin.compat.";

    private static final String LOOT_JOURNAL = "LootJournal";
    private static final String AE2 = "AE2";
    private static final String IMMERSIVE_AIRCRAFT = "ImmersiveAircraft";
    private static final String BACKPACKED = "Backpacked";

    @Override
    public void onLoad(final String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    //Compat mixins apply only when their target mod is loaded. Mixins outside the compat
    //packages always apply.
    @Override
    public boolean shouldApplyMixin(final String targetClassName, final String mixinClassName) {
        // contains tests substrings, so the segment may appear anywhere in the fully qualified
        // name.
        if (!mixinClassName.contains(CLIENT_COMPAT_PACKAGE) && !mixinClassName.contains(COMPAT_PACKAGE))
            return true;
        // Fragments are tested in this order and the first one the name contains decides; a compat
        // mixin matching none of them still applies.
        if (mixinClassName.contains(LOOT_JOURNAL))
            return LoadingModList.get().getModFileById("loot_journal") != null;
        if (mixinClassName.contains(AE2))
            return LoadingModList.get().getModFileById("ae2") != null;
        if (mixinClassName.contains(IMMERSIVE_AIRCRAFT))
            return LoadingModList.get().getModFileById("immersive_aircraft") != null;
        if (mixinClassName.contains(BACKPACKED))
            return LoadingModList.get().getModFileById("backpacked") != null;
        return true;
    }

    @Override
    public void acceptTargets(final Set<String> myTargets, final Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(
            final String targetClassName, final ClassNode targetClass, final String mixinClassName, final IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(
            final String targetClassName, final ClassNode targetClass, final String mixinClassName, final IMixinInfo mixinInfo) {
    }
}
