/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.aldevia.main.fragments.base.callbacks;

public interface FragmentCallback
{

}
