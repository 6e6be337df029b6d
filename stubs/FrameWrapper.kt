// Host IDE stand-in.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import java.awt.event.*
import javax.swing.*
import kotlinx.coroutines.*

class FrameWrapper(
    project: Project?,
    dimensionKey: String?,
    isDialog: Boolean,
    title: String,
    component: JComponent,
    private val coroutineScope: CoroutineScope,
) {
    // Always a JFrame here; isDialog, dimensionKey and project are ignored, unlike in the IDE
    // class.
    private val frame = JFrame(title).apply {
        add(component)
        addWindowListener(object : WindowAdapter() {
            override fun windowClosing(event: WindowEvent) = close()
        })
    }
    var isDisposed = false

    fun show() {
        frame.pack()
        frame.isVisible = true
    }

    fun close() {
        isDisposed = true
        frame.dispose()
        coroutineScope.cancel()
    }

    fun closeOnEsc() {
        val escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)
        frame.rootPane.registerKeyboardAction({ close() }, escape, JComponent.WHEN_IN_FOCUSED_WINDOW)
    }
}
