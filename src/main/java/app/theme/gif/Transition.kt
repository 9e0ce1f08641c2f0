package app.theme.gif

/**
 * The photo motions and transitions that TransitionRenderer draws.
 */
enum class Transition {
    NONE, MOVE, MOVE_ROTATE, MOVE_ROTATE_2, FLASH_BLACK, FLASH, ZOOM_OUT_IN, FADE, SLIDE_LEFT, SLIDE_RIGHT, SLIDE_UP,
    SLIDE_DOWN, CLOCK, CIRCLE, ZOOM, FLASH_W, FLASH_B, BLIND_V, BLIND_H, BOARD, DISSOLVE
}
