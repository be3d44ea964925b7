/*
 * Empty class at the bottom, inheriting from BaseModel through MidModel.
 */
package pe.cyvevan;

public class LeafModel extends MidModel {
}
