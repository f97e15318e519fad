/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.aldevia.main.adapters.base.pcallbacks;

public interface ReversalInteractionCallback {
}
