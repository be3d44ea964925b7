/*
 * Empty middle class: extends BaseModel and is extended by LeafModel.
 */
package pe.cyvevan;

public class MidModel extends BaseModel {
}
