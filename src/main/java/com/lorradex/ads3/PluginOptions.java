/*
 * Holds an enabled flag, a label, and verbose and silent flags, filled through
 * PluginOptionsBuilder. Setters accumulate values on the builder, and build copies them into a new
 * PluginOptions through the builder's static read accessors.
 */
package com.lorradex.ads3;

import androidx.annotation.Nullable;

import com.lorradex.si.ClassInfo;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x00b0,
                0x0044,
        }
)
public class PluginOptions {

    // Values are copied, so later changes to the builder do not affect options already built; the
    // fields stay public and can still be reassigned.
    private PluginOptions(PluginOptionsBuilder builder) {
        enabled = PluginOptionsBuilder.readEnabled(builder);
        label = PluginOptionsBuilder.readLabel(builder);
        silent = PluginOptionsBuilder.readSilent(builder);
        verbose = PluginOptionsBuilder.readVerbose(builder);
    }

    public boolean enabled;
    public String label;
    public boolean verbose;
    public boolean silent;

    public boolean isEnabled() { return enabled; }
    public @Nullable String getLabel() { return label; }
    public boolean isVerbose() { return verbose; }
    public boolean isSilent() { return silent; }

    @ClassInfo(
            values = {
                    0x0000,
                    0x0001,
                    0x00b0,
                    0x0033,
            }
    )
    public static class PluginOptionsBuilder {

        // Defaults give a disabled option set with no label, not verbose and not silent, which is
        // also what PluginContext uses when no options are supplied.
        public boolean enabled = false;
        public String label = null;
        public boolean verbose = false;
        public boolean silent = false;

        public PluginOptionsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public PluginOptionsBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public PluginOptionsBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public PluginOptionsBuilder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public static String readLabel(PluginOptionsBuilder builder) { return builder.label; }
        public static boolean readEnabled(PluginOptionsBuilder builder) { return builder.enabled; }
        public static boolean readVerbose(PluginOptionsBuilder builder) { return builder.verbose; }
        public static boolean readSilent(PluginOptionsBuilder builder) { return builder.silent; }

        // Each call yields a new instance, so one builder can produce several independent option
        // sets.
        public PluginOptions build() { return new PluginOptions(this); }
    }
}
