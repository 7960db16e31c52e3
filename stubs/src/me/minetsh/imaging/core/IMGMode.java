/*
 * Stand-in for the image editor's IMGMode (me.minetsh.imaging; not served): what a gesture does.
 */
package me.minetsh.imaging.core;

public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
