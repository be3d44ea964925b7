/*
 * Empty root class; MidModel extends it and LeafModel extends MidModel.
 */
package pe.cyvevan;

public class BaseModel {
}
