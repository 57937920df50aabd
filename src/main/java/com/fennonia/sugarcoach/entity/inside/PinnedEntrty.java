/*
 * A list item of kind PINNED that carries one public pinned string.
 */
package com.fennonia.sugarcoach.entity.inside;

public class PinnedEntrty implements IPinnedData {
	public String pinned;

	@Override
	public int getType() {
		return PINNED;
	}
}
