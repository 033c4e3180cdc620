package symbols;

/**
 * Stand-in for the kotlinx.coroutines Symbol: a marker that prints its name.
 */
public final class NamedSymbol {
    public final String name;

    public NamedSymbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
