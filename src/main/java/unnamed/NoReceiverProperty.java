package unnamed;

public class NoReceiverProperty extends AbstractReflectedProperty {
    public NoReceiverProperty(Class declaringClass, String name, String signature, int singleReceiver) {
        super(NoReceiver.NO_RECEIVER, declaringClass, name, signature, singleReceiver);
    }

    @Override
    public Object get(Object receiver) {
        requireReflected();
        throw null;
    }
}
