/*
 * Single callback taking a position and a page and returning a boolean.
 */
package com.aldevia.main.adapters.base.pcallbacks;

public interface InteractionCallback {
	boolean onRequestPageChange(int position, int page);
}
