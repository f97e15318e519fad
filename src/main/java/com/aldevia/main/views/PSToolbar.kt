/*
 * Toolbar subclass that gives itself a navy fallback background and a white title color when it is
 * constructed. Every constructor funnels into the three-argument one, so these defaults apply
 * whether the view is created from code or inflated from a layout.
 */
package com.aldevia.main.views

import android.content.Context
import android.util.AttributeSet
import com.aldevia.main.R

/**
 * A custom Toolbar
 *
 */

class PSToolbar: androidx.appcompat.widget.Toolbar {

   constructor(context: Context): this(context, null)

   /**
    * Passes R.attr.toolbarStyle as the default style attribute so inflated toolbars still pick up
    * the theme's toolbar style.
    */
   constructor(context: Context,attrs: AttributeSet?): this(context, attrs, R.attr.toolbarStyle)

   constructor(context: Context,attrs: AttributeSet?,defStyleAttr: Int): super(context,attrs,defStyleAttr) {

      // The navy color is applied only when neither the XML attributes nor the style supplied a
      // background, so a background set in a layout is kept.
      if (background == null)
         setBackgroundColor()

      setTitleTextColor()
   }

   private fun setTitleTextColor() {
      this.setTitleTextColor(resources.getColor(R.color.white))
   }

   private fun setBackgroundColor() {
      this.setBackgroundColor(resources.getColor(R.color.base_navy))
   }

   override fun setBackgroundColor(color: Int) {
      super.setBackgroundColor(color)
   }

   override fun setTitleTextColor(color: Int) {
      super.setTitleTextColor(color)
   }

   override fun setTitle(title: CharSequence?) {
      super.setTitle(title)
   }
   companion object {
      const val SHOW_TITLE = true
   }
}
