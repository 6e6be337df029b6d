/*
 * Supplies a grid's column headers and its rows of cells.
 */
package com.intellij.debugger.collections.visualizer.core

interface CollectionModelAccessor {
    suspend fun columnNames(): List<String>

    suspend fun rows(): List<List<Any?>>
}
