/*
 * A plain mutable holder for three strings and two flags, with no behavior.
 */
package app.updates;

public class UpdateData {
    public String label;
    public String code;
    public String description;
    public boolean active;
    public boolean enabled;
}
