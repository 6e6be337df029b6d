// Host IDE stand-in.
package com.intellij.openapi.util

object NlsContexts {
    annotation class DialogTitle
}
