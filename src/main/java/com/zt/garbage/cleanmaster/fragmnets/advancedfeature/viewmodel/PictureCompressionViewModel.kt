/*
 * Declares a view model with no state or behaviour of its own.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel

import androidx.lifecycle.ViewModel

class PictureCompressionViewModel : ViewModel() {

}
