/*
 * Holds an item's id and name with the id and count of what it costs.
 */
package com.belrevex.centersdk.item.element;

public class RealItem {

	public int id;
	public String name;
	public int costId;
	public int costCount;

	public boolean equals(RealItem item) {
		if (item.id != this.id && !item.name.equals(this.name)) {
			return false;
		}
		return true;
	}
}
