package com.borland.jbcl.layout;

import java.awt.FlowLayout;

/**
 * Stand-in for JBuilder's com.borland.jbcl.layout.BoxLayout2, which no registry serves: lays out
 * the container's components in one row, left to right, through java.awt.FlowLayout.
 */
public class BoxLayout2 extends FlowLayout {
	public BoxLayout2() {
		super(FlowLayout.LEFT, 0, 0);
	}
}
