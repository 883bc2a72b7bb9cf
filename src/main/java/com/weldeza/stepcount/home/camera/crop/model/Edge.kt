package com.weldeza.stepcount.home.camera.crop.model

/** The edges of a crop frame (CropState.DraggingEdge). */
enum class Edge {
    NONE, LEFT, TOP, RIGHT, BOTTOM
}
