// Stand-in for an obfuscated outside type that no registry serves; TextHelper.appendValue reads k().
package b.n.a;

public interface C {
    String k();
}
