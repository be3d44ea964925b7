/*
 * Mutable holder for one boolean, so code can share and change a flag by reference.
 */
package pe.calsato;

public class FlagHolder {

    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

}
