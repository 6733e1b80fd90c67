/*
 * Plain holder for an integer type and a text, with read-only getters. Nothing in this class sets
 * the fields.
 */
package com.misatia.sxpt.Module.Chain;

public class ChainItem {

	private int type;
	private String text;

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}
}
