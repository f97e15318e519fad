/*
 * Abstract subclass of the base adapter that adds no members.
 */
package com.aldevia.main.adapters.base

abstract class AMultiSelectRecyclerAdapterKt<T>: ABaseRecyclerAdapterKt<T>() {

}
