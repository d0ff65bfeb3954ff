package com.qihoo360.replugin;

/**
 * Stand-in for the plugin framework's config (outside code, not served in this form): keeps the
 * two switches that AppNoExtend sets.
 */
public class RePluginConfig {
    private boolean a;
    private boolean b;

    public RePluginConfig a(boolean value) {
        a = value;
        return this;
    }

    public RePluginConfig b(boolean value) {
        b = value;
        return this;
    }

    @Override
    public String toString() {
        return "RePluginConfig{a=" + a + ", b=" + b + "}";
    }
}
