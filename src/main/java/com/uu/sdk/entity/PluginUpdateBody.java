/*
 * Plain data holder with three public string fields and no behaviour.
 */
package com.uu.sdk.entity;

public class PluginUpdateBody {
    public String type;
    public String unit;
    public String version;
}
