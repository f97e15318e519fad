package com.aldevia.common.util

/**
 * For some reason 'when' in expression need [else] case, even if all the cases implemented,
 * please use this extension for bypass it.
 */
val <T> T.exhaustive get() = this
