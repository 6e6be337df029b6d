// Host IDE stand-in.
package com.intellij.xdebugger.frame

import java.awt.event.MouseEvent

abstract class XDebuggerTreeNodeHyperlink(val linkText: String) {
    abstract fun onClick(event: MouseEvent)
}
