/*
 * Lists the kinds of app page, with Unknown for anything else.
 */
package pe.w5;

public enum PageType {
    TodoList,
    TodoTaskGroup,
    ResidentList,
    ResidentInfo,
    ResidentTodo,
    ResidentPRN,
    Unknown
}
