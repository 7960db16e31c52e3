/*
 * Stand-in for NewbieGuide (not served): a highlighted area of a guide page; its shapes.
 */
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }
}
