/*
 * Shows a collection as a scrollable table that starts empty and is filled later by a coroutine
 * launched on the given scope.
 */
package com.intellij.debugger.collections.visualizer.core

import com.intellij.openapi.project.Project

import javax.swing.JScrollPane
import javax.swing.JTable
import javax.swing.table.DefaultTableModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DebuggerCollectionPanel(
    project: Project,
    modelAccessor: CollectionModelAccessor,
    scope: CoroutineScope,
) : JScrollPane(JTable()) {
    init {
        scope.launch {
            // Rows are fetched before column names; each row's cells line up with the columns by
            // index.
            val rows = modelAccessor.rows().map { it.toTypedArray() }.toTypedArray()
            (viewport.view as JTable).model = DefaultTableModel(rows, modelAccessor.columnNames().toTypedArray())
        }
    }
}
