package modules;

/**
 * Module of the build variant, picked by kind.
 */
public final class VariantModule {
    public final int kind;

    public VariantModule(int kind) {
        this.kind = kind;
    }
}
