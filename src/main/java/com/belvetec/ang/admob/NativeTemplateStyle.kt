package com.belvetec.ang.admob

/** How a TemplateView draws its native ad; the builder's defaults keep the layout's look. */
class NativeTemplateStyle private constructor() {
    class Builder {
        /**
         * Takes no settings; each build returns a new style with nothing set.
         */
        fun build() = NativeTemplateStyle()
    }
}
