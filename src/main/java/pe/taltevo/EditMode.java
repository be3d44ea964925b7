/*
 * Edit states for a DocumentationItem; isEditable is true only for EDITABLE.
 */
package pe.taltevo;

public enum EditMode {
    EDITABLE,
    DISABLED,
    VIEW_ONLY,
    LINK_UNLINK,
    REVIEW
}
