package com.veldevia.db.items;

/**
 * One row of the settings table (table code 1): the setting number in level and its stored text in label.
 */
public final class ItemExtra {
	private int level; // ID
	private String label; // DATA

	public final int getLevel() { return level; }
	public final void setLevel(int level) { this.level = level; }
	public final String getLabel() { return label; }
	public final void setLabel(String label) { this.label = label; }
}
