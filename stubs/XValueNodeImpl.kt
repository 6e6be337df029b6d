// Host IDE stand-in.
package com.intellij.xdebugger.impl.ui.tree.nodes

class XValueNodeImpl(val name: String, val value: Any?)
