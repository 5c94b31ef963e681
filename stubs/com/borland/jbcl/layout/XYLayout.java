/*
 * Stand-in for JBuilder's XYLayout (com.borland.jbcl.layout), which no package registry serves:
 * places each component at the x, y of its XYConstraints, with the width and height given there
 * (-1: the component's preferred one). The container's preferred size is the width and height
 * set here where they are above 0, else the extent of its components.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
    private int width;
    private int height;
    private Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(comp, (XYConstraints) constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private Rectangle getLimites(Component comp) {
        XYConstraints xy = constraints.get(comp);
        if (xy == null) {
            xy = new XYConstraints(0, 0, -1, -1);
        }
        Dimension preferido = comp.getPreferredSize();
        return new Rectangle(xy.x, xy.y, xy.width < 0 ? preferido.width : xy.width,
                             xy.height < 0 ? preferido.height : xy.height);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        for (Component comp : parent.getComponents()) {
            Rectangle limites = getLimites(comp);
            comp.setBounds(insets.left + limites.x, insets.top + limites.y, limites.width, limites.height);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        int iAncho = 0;
        int iAlto = 0;
        for (Component comp : parent.getComponents()) {
            Rectangle limites = getLimites(comp);
            iAncho = Math.max(iAncho, limites.x + limites.width);
            iAlto = Math.max(iAlto, limites.y + limites.height);
        }
        Insets insets = parent.getInsets();
        return new Dimension((width > 0 ? width : iAncho) + insets.left + insets.right,
                             (height > 0 ? height : iAlto) + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
