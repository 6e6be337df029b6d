// Host IDE stand-in.
package com.intellij.openapi.project

interface Project
