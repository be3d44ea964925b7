package pe.ba;

public final class b extends pe.ba.a {

    // One Random per thread.
    public final b$a c = new b$a();

}
