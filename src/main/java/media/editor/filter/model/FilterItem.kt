package media.editor.filter.model

/**
 * One entry of a filter or sticker list.
 */
class FilterItem
