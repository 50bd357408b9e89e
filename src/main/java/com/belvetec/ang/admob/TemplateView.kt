/*
 * The view is built from XML attributes, and its template views are inflated in init, so they
 * exist before setStyles can run; setStyles only keeps the style it is given.
 */
package com.belvetec.ang.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetec.ang.databinding.GntCustomTemplateViewBinding

/** Holds a native ad in the gnt_custom_template_view layout, inflated into itself. */
class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var styles: NativeTemplateStyle? = null

    init {
        GntCustomTemplateViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
    }
}
