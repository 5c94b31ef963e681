/*
 * Stand-in for JBuilder's XYConstraints (com.borland.jbcl.layout), which no package registry
 * serves: the position and size of one component in an XYLayout. A width or height of -1 means
 * the component's preferred one.
 */
package com.borland.jbcl.layout;

public class XYConstraints {
    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
