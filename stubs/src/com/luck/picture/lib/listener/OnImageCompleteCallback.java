/*
 * Stand-in for PictureSelector (not served): told when an image engine's long-image load ends (the
 * app's engine never calls it).
 */
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
}
