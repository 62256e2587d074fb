package unnamed;

public abstract class AdFactories {
    static AdFactory newPrimary() {
        return new DefaultAdFactory();
    }

    static AdFactory newSecondary() {
        return new AlternateAdFactory();
    }
}
