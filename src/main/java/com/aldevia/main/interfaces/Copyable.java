/*
 * Declares a single copy operation that returns the duplicate as a plain Object.
 */
package com.aldevia.main.interfaces;

public interface Copyable {
    Object copy();
}
