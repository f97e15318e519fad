/*
 * Empty abstract base extending ViewModel, adding no members of its own.
 */
package com.aldevia.main.common.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
