/*
 * Size queries sum visible heights, one vgap before each and after the last, and take the widest;
 * hgap stays 5, and each pass reads the container's children directly.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stand-in for JBuilder's com.borland.jbcl.layout.VerticalFlowLayout, which no registry serves:
 * stacks the visible components top to bottom, each at its preferred height and the container's
 * full width, with hgap at the sides and vgap between them.
 */
public class VerticalFlowLayout implements LayoutManager {
	private int hgap = 5;
	private int vgap = 5;

	public VerticalFlowLayout() {
	}

	public void setVgap(int vgap) {
		this.vgap = vgap;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	public Dimension minimumLayoutSize(Container target) {
		return layoutSize(target, false);
	}

	private Dimension layoutSize(Container target, boolean preferred) {
		Insets insets = target.getInsets();
		int width = 0;
		int height = vgap;
		for (int i = 0; i < target.getComponentCount(); i++) {
			Component c = target.getComponent(i);
			if (!c.isVisible())
				continue;
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			width = Math.max(width, d.width);
			height += d.height + vgap;
		}
		return new Dimension(width + 2 * hgap + insets.left + insets.right,
				height + insets.top + insets.bottom);
	}

	public void layoutContainer(Container target) {
		Insets insets = target.getInsets();
		int width = target.getWidth() - insets.left - insets.right - 2 * hgap;
		int y = insets.top + vgap;
		for (int i = 0; i < target.getComponentCount(); i++) {
			Component c = target.getComponent(i);
			if (!c.isVisible())
				continue;
			int height = c.getPreferredSize().height;
			c.setBounds(insets.left + hgap, y, width, height);
			y += height + vgap;
		}
	}
}
